/*
 * Receives the TopOn callbacks of the banner that a TopOnBannerLoadTask loads and keeps its
 * TopOnBannerAdapter in step. A load clears the retry state and tells the game's listener; a
 * failure goes to the adapter's onLoadFailed (retry or report); shows, clicks and closes are
 * tracked and forwarded, a click as onAdOpened.
 */
package com.transsion.gamead.proguard;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.transsion.game.analytics.GameAnalytics;

public final class TopOnBannerListener implements ATBannerListener {
    public final TopOnBannerLoadTask owner;

    public TopOnBannerListener(TopOnBannerLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onBannerLoaded() {
        TopOnBannerAdapter banner = owner.banner;
        AdLogger.debug("GAD_Banner", "On banner loaded by topOn.");
        banner.loading = false;
        banner.loaded = true;
        banner.retryCount = 0;
        banner.failCount = 0;
        GameAnalytics.tracker(banner.events.markLoadResult(true).params);
        if (banner.bannerListener != null) {
            banner.bannerListener.onAdLoaded();
        }
    }

    @Override
    public void onBannerFailed(AdError adError) {
        // A missing or non-numeric code becomes -100 with an empty message.
        int code = -100;
        String message = "";
        if (adError != null) {
            try {
                code = Integer.parseInt(adError.getCode());
                message = adError.getDesc();
            } catch (Exception e) {
                AdLogger.error("GAD_Banner", "Can not get error code from adError,use default error code -100.");
            }
        }
        owner.banner.onLoadFailed(code, message);
        GameAnalytics.tracker(owner.banner.events.markLoadFailed(code, message, 1).params);
    }

    @Override
    public void onBannerClicked(ATAdInfo adInfo) {
        AdLogger.debug("GAD_Banner", "On banner clicked by topOn.");
        GameAnalytics.tracker(owner.banner.events.markClicked().params);
        if (owner.banner.bannerListener != null) {
            owner.banner.bannerListener.onAdOpened();
        }
    }

    @Override
    public void onBannerShow(ATAdInfo adInfo) {
        AdLogger.debug("GAD_Banner", "On banner show by topOn.");
        GameAnalytics.tracker(owner.banner.events.markShowResult(adInfo.getNetworkFirmId(), true).params);
        if (owner.banner.bannerListener != null) {
            owner.banner.bannerListener.onAdImpression();
        }
    }

    @Override
    public void onBannerClose(ATAdInfo adInfo) {
        owner.banner.onBannerClosed();
    }
}
