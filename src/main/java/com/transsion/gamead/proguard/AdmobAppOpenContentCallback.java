/*
 * Relays the full-screen events of a shown AdMob app-open ad to the app's OnOpenAppShowListener,
 * read from AdCallbackManager at each event, and tracks them on the ad's event builder. A dismissed
 * ad or one that fails to show is dropped, so it is never shown twice.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.AdCallbackManager;
import com.transsion.gamead.OnOpenAppShowListener;

/**
 * One instance serves one AdmobAppOpenAd. Every event that is tracked passes the params of
 * owner.eventBuilder after the matching mark call, so all of this ad's events share that one
 * builder.
 */
public final class AdmobAppOpenContentCallback extends FullScreenContentCallback {
    public final AdmobAppOpenAd owner;

    public AdmobAppOpenContentCallback(AdmobAppOpenAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdLogger.info("GAD_Open", "Show open ad by admob.");
        OnOpenAppShowListener listener = AdCallbackManager.getInstance().openAppShowListener;
        if (listener != null) {
            listener.onAdShowed();
        }
        // Tracking runs after the app's listener has returned, so it happens even when no listener
        // is set.
        GameAnalytics.tracker(owner.eventBuilder.markShown().params);
    }

    @Override
    public void onAdImpression() {
        // An impression is only logged at debug level. It reaches neither the app nor the tracker.
        AdLogger.debug("GAD_Open", "On open ad impression by admob.");
    }

    @Override
    public void onAdClicked() {
        AdLogger.info("GAD_Open", "Click open ad by admob.");
        OnOpenAppShowListener listener = AdCallbackManager.getInstance().openAppShowListener;
        if (listener != null) {
            listener.onAdClicked();
        }
        GameAnalytics.tracker(owner.eventBuilder.markClicked().params);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogger.info("GAD_Open", "Close open ad by admob.");
        // The cached ad is cleared before the app hears of the dismissal, so any load or show the
        // listener starts from onAdDismissed finds no cached ad.
        owner.appOpenAd = null;
        OnOpenAppShowListener listener = AdCallbackManager.getInstance().openAppShowListener;
        if (listener != null) {
            listener.onAdDismissed();
        }
        GameAnalytics.tracker(owner.eventBuilder.markClosed().params);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdLogger.error("GAD_Open", "Admob open ad on show error , the error code = " + error.getCode() + ",error message = " + error.getMessage());
        // The ad is cleared here as well. The failure goes through owner.notifyShowFailed instead
        // of the listener read in the other events.
        owner.appOpenAd = null;
        owner.notifyShowFailed(error.getCode(), error.getMessage());
        // markShowFailed takes the message first and the code second.
        GameAnalytics.tracker(owner.eventBuilder.markShowFailed(error.getMessage(), error.getCode()).params);
    }
}
