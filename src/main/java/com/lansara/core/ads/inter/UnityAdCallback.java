/*
 * The ad events an ad class reports to the host, the Unity scripts, which implement this and hand
 * it to BaseAdPlatform.init. An error code of 0 means no ad was ready.
 */
package com.lansara.core.ads.inter;

public interface UnityAdCallback {
    void onAdError(int code);

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();

    void onAdSkip();

    void onAdComplete();
}
