/*
 * Base of the reward video ad: the context, a main-thread handler for retries, the load state and
 * its counters, the load type (loadType: 1 the app's load, 2 the SDK's own) and the ad's event
 * builder. retryLoad retries a failed load up to 3 times, 5 s longer after each failure since the
 * last success, then reports the failure. destroy cancels retries and drops the context.
 */
package com.transsion.gamead.proguard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.transsion.gamead.GameAdLoadListener;

public abstract class BaseRewardAd {
    public Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean loading = false;
    public boolean loaded = false;
    public boolean rewardShown = false;
    public int retryCount = 0;
    public int errorCount = 0;
    public int loadType = 1;
    public final AdEventBuilder eventBuilder;

    public BaseRewardAd(Context context, String adUnitId) {
        this.context = context;
        this.eventBuilder = new AdFormatEvent("reward", adUnitId);
    }

    /**
     * A load by the SDK itself: a retry or the preload after a close.
     */
    public abstract void loadAd();

    public final void retryLoad(int code, String message, GameAdLoadListener listener) {
        errorCount++;
        if (retryCount < 3) {
            retryCount++;
            AdLogger.info("GAD_Reward", "Retry to load reward ad after " + 5000L * errorCount + " ms, times " + retryCount);
            handler.postDelayed(this::loadAd, 5000L * errorCount);
        } else {
            retryCount = 0;
            AdLogger.info("GAD_Reward", "Load reward ad fail too times, stop to retry.");
            if (listener != null) {
                listener.onAdFailedToLoad(code, message);
            }
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        context = null;
        loading = false;
        loaded = false;
        AdLogger.debug("GAD_Reward", "On reward ad was destroy.");
    }
}
