/*
 * AdMob rewarded interstitial of one ad unit, cached until shown. load(listener) is the app's load
 * (type 1); load() loads under the current loadType, which the close callback sets to preloadType
 * for its automatic reload. A cached ad is reported at once and a load in flight is not started
 * again. show hands the ad its content, paid-event and reward callbacks, which report to
 * showListener; without an ad it reports -100.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;

/**
 * Holds exactly one cached ad. isReady and show both key on rewardedInterstitialAd being non-null.
 */
public final class AdmobRewardInterstitialAd {
    public final Context context;
    public final String adUnitId;
    /**
     * This flag is true from the moment a request is sent until either load callback fires. While
     * it is true, further load calls are dropped.
     */
    public boolean loading = false;
    /**
     * The load callbacks read this field when they fire, not when the request is sent. So if
     * load(listener) is called while a preload is in flight, that request's success or failure
     * event carries 1.
     */
    public int loadType = 1;
    public final int preloadType = 2;
    public final AdEventBuilder events;
    /**
     * The listener stays set after a load finishes, so a later load() with no argument still
     * reports to it. Each call to load(listener) replaces it, even with null.
     */
    public GameAdLoadListener loadListener;
    public GameAdRewardShowListener showListener;
    public RewardedInterstitialAd rewardedInterstitialAd;
    public String responseId = "";
    public String adSourceId = "";

    public AdmobRewardInterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.events = new AdFormatEvent("rewardInterstitial", adUnitId);
    }

    public final boolean isReady() {
        return rewardedInterstitialAd != null;
    }

    /**
     * Example: if an ad is already cached, the listener hears onAdLoaded at once and no request or
     * call-load event is sent.
     */
    public final void load(GameAdLoadListener listener) {
        loadListener = listener;
        loadType = 1;
        load();
    }

    public final void load() {
        // A cached ad short-circuits the load with no tracking event. The ad stays cached, so
        // repeated loads keep reporting success.
        if (rewardedInterstitialAd != null) {
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
            return;
        }
        // The in-flight request reports to whatever loadListener holds when it answers. A listener
        // set by a second load(listener) therefore still hears the result.
        if (loading) {
            AdLogger.debug("GAD_RewardInterstitial", "The reward interstitial ad is loading,please wait for result by admob.");
            return;
        }
        // The flag is set before the request, so a re-entrant call made during it returns at the
        // check above.
        loading = true;
        AdLogger.debug("GAD_RewardInterstitial", "Call load reward interstitial ad by admob, the ad unit = " + adUnitId);
        GameAnalytics.tracker(events.markCallLoad(loadType).params);
        RewardedInterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                // loading is cleared before the listener runs, so a load() called from onAdLoaded
                // returns at once with the cached ad.
                loading = false;
                rewardedInterstitialAd = ad;
                AdLogger.info("GAD_RewardInterstitial", "Load reward interstitial ad by admob is successful.");
                GameAnalytics.tracker(events.markLoadSuccess(loadType).params);
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // There is no retry here. The failure goes straight to the listener, and because
                // nothing is cached the next load sends a new request.
                loading = false;
                AdLogger.error("GAD_RewardInterstitial", "On reward interstitial ad load fail by admob. The error code = " + error.getCode() + ", the error message = " + error.getMessage());
                GameAnalytics.tracker(events.markLoadFailed(error.getCode(), error.getMessage(), loadType).params);
                if (loadListener != null) {
                    loadListener.onAdFailedToLoad(error.getCode(), error.getMessage());
                }
            }
        });
    }

    public final void show(Activity activity, GameAdRewardShowListener listener) {
        // The listener is stored before the readiness check, so the callbacks set below report to
        // the listener of the latest show call.
        showListener = listener;
        if (rewardedInterstitialAd == null) {
            AdLogger.debug("GAD_RewardInterstitial", "The reward interstitial ad is not ready yet.");
            // -100 is the not-ready code. It is both tracked as a user show failure and passed to
            // the listener.
            GameAnalytics.tracker(events.markUserShowFailed(-100).params);
            if (listener != null) {
                listener.onShowFailed(-100, "The reward interstitial ad is not ready yet.");
            }
            return;
        }
        // Fresh callbacks are attached on every show, each holding this object, so they reach its
        // showListener and events.
        rewardedInterstitialAd.setFullScreenContentCallback(new RewardInterstitialAdCallback(this));
        rewardedInterstitialAd.setOnPaidEventListener(new RewardPaidEventListener(this));
        AdLogger.debug("GAD_RewardInterstitial", "Call show reward interstitial ad by admob.");
        GameAnalytics.tracker(events.markCallShow().params);
        // The reward is delivered through RewardEarnedListener, which is passed to show itself and
        // is not set on the ad like the two callbacks above.
        rewardedInterstitialAd.show(activity, new RewardEarnedListener(this));
    }
}
