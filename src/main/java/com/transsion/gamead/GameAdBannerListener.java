/*
 * A load listener for banners: also told when the banner is seen, clicked (opened) and closed.
 */
package com.transsion.gamead;

public interface GameAdBannerListener extends GameAdLoadListener {
    void onAdImpression();
    void onAdOpened();
    void onAdClosed();
}
