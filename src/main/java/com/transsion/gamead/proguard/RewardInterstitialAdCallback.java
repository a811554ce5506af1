/*
 * Relays AdMob full-screen events for one rewarded interstitial to analytics and to the host's
 * show listener, and keeps the host's state in step. Closing the ad or failing to show it clears
 * the host's cached ad, so that ad cannot be shown twice. Closing may also start the next load.
 * Showing copies the response id and ad-source id onto the host before the show event is tracked,
 * so later paid events can read them.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.adconfig.AdConfigHelper;

public final class RewardInterstitialAdCallback extends FullScreenContentCallback {
    public final AdmobRewardInterstitialAd host;

    public RewardInterstitialAdCallback(AdmobRewardInterstitialAd rewardAd) {
        this.host = rewardAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdLogger.info("GAD_RewardInterstitial", "On click reward interstitial ad by admob.");
        GameAnalytics.tracker(host.events.markClicked().params);

        GameAdShowListener showListener = this.host.showListener;
        if (showListener != null) {
            showListener.onClick();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdLogger.info("GAD_RewardInterstitial", "On close reward interstitial ad by admob.");
        GameAnalytics.tracker(host.events.markClosed().params);

        // The used ad is dropped before the listener is notified, so nothing reached from onClose
        // still finds it on the host.
        host.rewardedInterstitialAd = null;
        GameAdShowListener showListener = host.showListener;
        if (showListener != null) {
            showListener.onClose();
        }
        // When close ad, load next ad automatic.
        if (AdConfigHelper.canRewardPreload()) {
            // Switches the load type to the preload type before load(), so the automatic request
            // is recorded under that type.
            host.loadType = host.preloadType;
            AdLogger.debug("GAD_RewardInterstitial", "Auto load next reward interstitial ad by admob.");
            host.load();
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdLogger.error("GAD_RewardInterstitial", "On reward interstitial ad failed to show by admob. The error code = " + adError.getCode() + ", the error message = " + adError.getMessage());

        // The ad is cleared before tracking and before the listener runs, so a failed show leaves
        // nothing cached to show.
        this.host.rewardedInterstitialAd = null;
        GameAnalytics.tracker(host.events.markShowFailed(adError.getMessage(), adError.getCode()).params);

        GameAdShowListener showListener = this.host.showListener;
        if (showListener != null) {
            showListener.onShowFailed(adError.getCode(), adError.getMessage());
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdLogger.debug("GAD_RewardInterstitial", "On reward interstitial ad impression by admob.");
        GameAdShowListener showListener = host.showListener;
        if (showListener != null) {
            showListener.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();

        GameAdShowListener showListener = this.host.showListener;
        if (showListener != null) {
            showListener.onShow();
        }

        AdLogger.info("GAD_RewardInterstitial", "On reward interstitial ad show by admob.");

        // The ad may already be null here. In that case responseId and adSourceId keep whatever
        // the host held before. adSourceId is also kept when no loaded adapter info is returned.
        if (null != host.rewardedInterstitialAd) {
            ResponseInfo responseInfo = host.rewardedInterstitialAd.getResponseInfo();
            host.responseId = responseInfo.getResponseId();
            AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();

            if (null != loadedAdapterResponseInfo) {
                host.adSourceId = loadedAdapterResponseInfo.getAdSourceId();
            }
        }
        // Tracked after the ids are copied, so the show event carries this ad's values.
        GameAnalytics.tracker(host.events.markShownDetail(host.adSourceId, host.responseId).params);
    }
}
