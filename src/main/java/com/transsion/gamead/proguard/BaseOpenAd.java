/*
 * Base of the three open-app ads (AdMob, TopOn, Hisavana). It holds the application context, the
 * ad unit, the loading flag, the load type of the last load (lastLoadFrom) and the ad's one event
 * builder. Results reach the app through AdCallbackManager: notifyLoaded and reportError for loads,
 * notifyShowFailed for shows. A failed load is reported and retried after 10 s by RetryOpenAdTask,
 * and the NetworkChangeReceiver registered on the application reloads it when the network returns.
 * destroy cancels the retry, unregisters the receiver and drops the context.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.transsion.gamead.AdCallbackManager;
import com.transsion.gamead.OnOpenAppLoadListener;
import com.transsion.gamead.OnOpenAppShowListener;

public abstract class BaseOpenAd {
    public Context context;
    public final String adUnitId;
    public boolean loading = false;
    public boolean loadFailed = false;
    public int lastLoadFrom = 1;
    public final AdEventBuilder eventBuilder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RetryOpenAdTask retryTask = new RetryOpenAdTask(this);
    public final NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver(this);

    public BaseOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.eventBuilder = new AdFormatEvent("open", adUnitId);
        this.context = com.transsion.gamead.AdGlobals.instance.application;
        if (context != null) {
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public abstract void load(int loadFrom);

    public abstract void show(Activity activity);

    public abstract boolean isReady();

    public void destroy() {
        handler.removeCallbacks(retryTask);
        if (context != null) {
            context.unregisterReceiver(networkReceiver);
            context = null;
        }
        loading = false;
    }

    public final void notifyShowFailed(int code, String message) {
        OnOpenAppShowListener listener = AdCallbackManager.getInstance().openAppShowListener;
        if (listener != null) {
            listener.onAdError(code, message);
        }
    }

    public static void notifyLoaded() {
        OnOpenAppLoadListener listener = AdCallbackManager.getInstance().openAppLoadListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public final void onLoadFailed(int code, String message) {
        loadFailed = true;
        AdCallbackManager.getInstance().reportError(code, message);
        AdLogger.info("GAD_Open", "Load open app ad fail, retry after 10000 ms.");
        handler.removeCallbacks(retryTask);
        handler.postDelayed(retryTask, 10000L);
    }

    public static void onNetworkConnected(BaseOpenAd ad) {
        if (ad.loadFailed && !ad.loading) {
            AdLogger.info("GAD_Open", "Network is back, reload open app ad.");
            ad.loadFailed = false;
            ad.handler.removeCallbacks(ad.retryTask);
            ad.load(ad.lastLoadFrom);
        }
    }
}
