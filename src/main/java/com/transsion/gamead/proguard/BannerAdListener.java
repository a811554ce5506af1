/*
 * Passes the Google Mobile Ads AdListener callbacks of a banner AdView to the BannerAdController
 * reached through owner.banner. Clicks and impressions are tracked with GameAnalytics and
 * forwarded to the game's GameAdBannerListener. Close, load failure and load success go to the
 * controller's own handlers.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdBannerListener;

/**
 * Banner加载监听器
 */
public final class BannerAdListener extends AdListener {
    public final BannerLayoutTask owner;

    public BannerAdListener(BannerLayoutTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        BannerAdController banner = owner.banner;
        AdLogger.info("GAD_Banner", "On banner clicked by ".concat("admob"));
        GameAnalytics.tracker(banner.events.markClicked().params);
        GameAdBannerListener listener = banner.listener;
        if (listener != null) {
            // A click is reported to the game as onAdOpened; the SDK's own onAdOpened below only
            // logs.
            listener.onAdOpened();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        owner.banner.onClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        owner.banner.onLoadFailed(adError.getCode(), adError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdLogger.info("GAD_Banner", "On banner impression by admob.");
        BannerAdController banner = owner.banner;
        // adSourceId and responseId are the values set in onAdLoaded, so they describe the latest
        // successful load.
        GameAnalytics.tracker(banner.events.markShownDetail(banner.adSourceId, banner.responseId).params);
        GameAdBannerListener listener = banner.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        BannerAdController banner = owner.banner;
        // "-1" stays when there is no loaded adapter info. responseId is only overwritten when
        // response info exists and otherwise keeps its earlier value.
        banner.adSourceId = "-1";
        AdView adView = banner.adView;
        if (adView != null) {
            ResponseInfo responseInfo = adView.getResponseInfo();
            if (responseInfo != null) {
                AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                banner.responseId = responseInfo.getResponseId();
                if (loadedAdapterResponseInfo != null) {
                    banner.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
                }
            }
        }
        // Called after the ids are set, so the controller's success handling sees the current
        // ones.
        banner.onLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdLogger.info("GAD_Banner", "On banner opened by admob");
    }
}
