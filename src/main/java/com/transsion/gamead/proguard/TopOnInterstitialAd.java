/*
 * TopOn interstitial of one ad unit: one SDK object, reloaded on each load, reporting through a
 * TopOnInterstitialListener. loadAd records the load as the app's (type 1), or under preloadType
 * when the listener's close started it (AdConfigHelper.interstitialAutoLoading), and keeps the
 * app's listener in InterstitialCallbacks for those reloads. A ready ad is reported at once and a
 * load in flight or a pending retry is waited for. retryLoad retries a failed load up to 3 times,
 * 5 s longer after each failure since the last success, then reports the failure.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.interstitial.api.ATInterstitial;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.InterstitialCallbacks;
import com.transsion.gamead.adconfig.AdConfigHelper;

/**
 * Holds the TopOn interstitial state that TopOnInterstitialListener reads and updates: loadAd
 * checks the flags and calls load, which starts the SDK request, and the listener's failure path
 * ends in retryLoad, which posts load again on the main-looper handler. loading, loaded and
 * retrying together decide whether loadAd starts a request, waits, or answers at once. show
 * consumes a ready ad by clearing loaded, so it must be followed by another load before the next
 * show. destroy cancels every pending retry and drops the context, so no scheduled load runs after
 * it.
 */
public final class TopOnInterstitialAd {
    public Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean loading = false;
    public boolean loaded = false;
    /**
     * True from the moment a retry is scheduled until its load runs; loadAd treats it like loading
     * and starts no second request.
     */
    public boolean retrying = false;
    public boolean showing = false;
    public int retryCount = 0;
    public int failCount = 0;
    /**
     * Sent with markCallLoad, so analytics can tell an app load (1) from a reload that closing the
     * ad started (preloadType).
     */
    public int loadType = 1;
    public final int preloadType = 2;
    public final AdEventBuilder events;
    public final TopOnInterstitialListener listener = new TopOnInterstitialListener(this);
    public final ATInterstitial interstitial;
    public ATInterstitial showingAd;

    public TopOnInterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.events = new AdFormatEvent("interstitial", adUnitId);
        this.interstitial = new ATInterstitial(context, adUnitId);
        this.interstitial.setAdListener(listener);
    }

    public final boolean isReady() {
        // Both are needed: show clears loaded, so an ad already handed to the SDK is not reported
        // ready even if the SDK still says so.
        return loaded && interstitial.isAdReady();
    }

    public final void loadAd(GameAdLoadListener loadListener) {
        listener.loadListener = loadListener;
        // The flag lasts for one call: clearing it here makes the next loadAd count as the app's
        // own again. On such a reload the app's listener in InterstitialCallbacks is kept, not
        // replaced.
        if (AdConfigHelper.interstitialAutoLoading) {
            AdConfigHelper.interstitialAutoLoading = false;
            loadType = preloadType;
        } else {
            loadType = 1;
            InterstitialCallbacks.getInstance().loadListener = loadListener;
        }
        if (isReady()) {
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
        } else if (loading || retrying) {
            AdLogger.debug("GAD_Interstitial", "The interstitial ad is loading,please wait for result by top on.");
        } else {
            load();
        }
    }

    private void load() {
        loading = true;
        // The pending retry is now running, so it no longer blocks loadAd.
        retrying = false;
        AdLogger.debug("GAD_Interstitial", "Call load interstitial ad by top on.");
        GameAnalytics.tracker(events.markCallLoad(loadType).params);
        interstitial.load();
    }

    public final void retryLoad(int code, String message, GameAdLoadListener loadListener) {
        // Example: the first three failures post retries after 5000, 10000 and 15000 ms; the
        // fourth resets retryCount and reports the failure. failCount is not reset here, so a
        // later round starts with longer delays.
        failCount++;
        if (retryCount < 3) {
            retryCount++;
            retrying = true;
            AdLogger.info("GAD_Interstitial", "Retry to load interstitial ad after " + 5000L * failCount + " ms, times " + retryCount);
            // this::load runs load directly, skipping loadAd's ready and in-flight checks.
            handler.postDelayed(this::load, 5000L * failCount);
        } else {
            retryCount = 0;
            AdLogger.info("GAD_Interstitial", "Load interstitial ad fail too times, stop to retry.");
            if (loadListener != null) {
                loadListener.onAdFailedToLoad(code, message);
            }
        }
    }

    public final void show(Activity activity, GameAdShowListener showListener) {
        listener.showListener = showListener;
        if (!isReady()) {
            AdLogger.debug("GAD_Interstitial", "The interstitial ad is not ready yet.");
            GameAnalytics.tracker(events.markUserShowFailed(-100).params);
            if (showListener != null) {
                showListener.onShowFailed(-100, "The interstitial ad is not ready yet.");
            }
            return;
        }
        loaded = false;
        showingAd = interstitial;
        AdLogger.debug("GAD_Interstitial", "Call show interstitial ad by top on.");
        GameAnalytics.tracker(events.markCallShow().params);
        interstitial.show(activity);
    }

    public final void destroy() {
        // A null token removes every posted callback, including a scheduled retry.
        handler.removeCallbacksAndMessages(null);
        context = null;
        loading = false;
        loaded = false;
        retrying = false;
        showingAd = null;
        AdLogger.debug("GAD_Interstitial", "On interstitial ad was destroy by top on.");
    }
}
