/*
 * Loads and shows one AdMob app-open ad, caching at most one ad together with the time it was
 * loaded. load() refuses while a request is in flight and reports a cached ad that is still fresh.
 * Otherwise it starts a request whose callback receives this object and the load type. show()
 * needs a fresh cached ad and gives it a content callback before showing it.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.transsion.game.analytics.GameAnalytics;

import java.util.Date;

public final class AdmobAppOpenAd extends BaseOpenAd {

    public AppOpenAd appOpenAd = null;
    /**
     * Compared against the current time in isAdAvailable to expire the cached ad.
     */
    public long loadTimeMillis = 0L;
    public String lastResponseId = "";
    public String lastErrorCode = "-1";

    public AdmobAppOpenAd(String adUnit) {
        super(adUnit);
    }

    @Override
    public final boolean isReady() {
        if (isAdAvailable()) {
            return true;
        } else {
            // Also drops an expired ad, so a stale ad is released as soon as readiness is checked.
            appOpenAd = null;
            return false;
        }
    }

    @Override
    public final void load(int loadFrom) {
        // A second call while a request is in flight is rejected and tracked with -50, rather than
        // starting a parallel request.
        if (loading) {
            AdLogger.warn("GAD_Open", "The open ad is loading,please wait for result by admob .");
            GameAnalytics.tracker(eventBuilder.markUserLoadFailed(-50).params);
            return;
        }

        if (isAdAvailable()) {
            AdLogger.debug("GAD_Open", "There is an unused ad or one open ad is already loading by admob.");
            GameAnalytics.tracker(eventBuilder.markLoaded().params);
            BaseOpenAd.notifyLoaded();
            return;
        }

        // Without a context no request can be built. The failure goes to the shared open-ad
        // listener manager with -30, and the ad is torn down.
        if (null == context) {
            GameAnalytics.tracker(eventBuilder.markUserLoadFailed(-30).params);
            com.transsion.gamead.AdCallbackManager.getInstance().reportError(-30, "Can not get context,maybe open app ad is on destroy by admob.");
            AdLogger.error("GAD_Open", "Can not get context,maybe open app ad is on destroy by admob.");
            destroy();
        } else {
            loading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            GameAnalytics.tracker(eventBuilder.markCallLoad(loadFrom).params);
            AdLogger.debug("GAD_Open", "Call load open ad by admob, the ad unit = " + adUnitId);
            AppOpenAd.load(context, adUnitId, adRequest, new AdmobAppOpenLoadCallback(this, loadFrom));
        }
    }

    /**
     * Utility method to check if ad exists and is within 4 hours.
     */
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000. An ad loaded 3 h 59 min ago passes, while one loaded
        // exactly 4 h ago fails because the comparison is strict.
        return appOpenAd != null && (new Date().getTime() - loadTimeMillis) < 14400000L;
    }

    @Override
    public final void destroy() {
        appOpenAd = null;
        if (loading) {
            AdLogger.debug("GAD_Open", "Cancel loading open ad by admob.");
            GameAnalytics.tracker(eventBuilder.markLoadCancelled().params);
        }

        AdLogger.debug("GAD_Open", "On open app ad was destroy by admob.");
        super.destroy();
    }

    @Override
    public final void show(Activity activity) {
        // There are two failure codes: -110 when nothing was loaded, and -100 when the cached ad
        // has expired.
        if (null == appOpenAd) {
            AdLogger.debug("GAD_Open", "You should call load function first by admob.");
            notifyShowFailed(-110, "You should call load function first.");
            GameAnalytics.tracker(eventBuilder.markUserShowFailed(-110).params);
            return;
        } else if (!isAdAvailable()) {
            AdLogger.debug("GAD_Open", "The app open ad is not ready yet.");
            notifyShowFailed(-100, "The app open ad is not ready yet.");
            GameAnalytics.tracker(eventBuilder.markUserShowFailed(-100).params);
            return;
        }

        AdLogger.debug("GAD_Open", "Will show ad.");
        appOpenAd.setFullScreenContentCallback(new AdmobAppOpenContentCallback(this));
        appOpenAd.show(activity);
        GameAnalytics.tracker(eventBuilder.markCallShow().params);
    }
}
