/*
 * Open-app (splash) ad backed by the ATSplashAd SDK. load refuses a second load while one is
 * pending, keeps an unused ready ad, and destroys itself when no context is available; otherwise
 * it builds a new splash ad wired to a SplashAdListener and starts loading. show attaches a
 * full-screen container to the activity and shows the ad into it, reporting -100 or -110 when
 * there is nothing to show. destroy drops the ad and, if a load was still pending, tracks a load
 * event with result 4 before the base class cleanup.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.splashad.api.ATSplashAd;
import com.transsion.game.analytics.GameAnalytics;

import java.util.HashMap;

public final class TopOnOpenAd extends BaseOpenAd {

    /**
     * Stays null until load passes its guards, and becomes null again after destroy; readiness
     * is always asked of this SDK object.
     */
    public ATSplashAd splashAd;

    public TopOnOpenAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public final boolean isReady() {
        ATSplashAd ad = this.splashAd;
        return ad != null && ad.isAdReady();
    }
    @Override
    public final void load(int loadFrom) {
        // A second request while one is pending is refused and tracked as a user load failure with
        // code -50; no SDK call is made.
        if (loading) {
            AdLogger.warn("GAD_Open", "The open ad is loading,please wait for result by topOn .");
            GameAnalytics.tracker(eventBuilder.markUserLoadFailed(-50).params);
            return;
        }

        ATSplashAd splashAd = this.splashAd;
        // A ready, unused ad is kept rather than replaced: the base state is reset and a load
        // event with result 2 is tracked instead of loading again.
        if (splashAd != null && splashAd.isAdReady()) {
            AdLogger.debug("GAD_Open", "There is an unused ad or one is already loading by topOn.");
            BaseOpenAd.notifyLoaded();
            GameAnalytics.tracker(eventBuilder.markLoaded().params);
            return;
        }

        // Without a context no SDK object can be built, so error -30 is reported to the app
        // through AdCallbackManager and the whole ad is destroyed.
        if (context == null) {
            GameAnalytics.tracker(eventBuilder.markUserLoadFailed(-30).params);
            loading = false;
            com.transsion.gamead.AdCallbackManager.getInstance().reportError(-30, "Can not get context,maybe open app ad is on destroy by topOn.");
            AdLogger.error("GAD_Open", "Can not get context,maybe open app ad is on destroy by topOn.");
            destroy();
            return;
        }

        // Set before the SDK object is created, so any later load call is refused until the flag
        // is cleared again.
        loading = true;

        AdLogger.debug("GAD_Open", "Create topon open ad, the ad unit = " + adUnitId);
        // Each load builds a fresh SDK object; the SplashAdListener receives the results together
        // with loadFrom, and the last argument is the SDK's fetch timeout in milliseconds.
        this.splashAd = new ATSplashAd(this.context, this.adUnitId, new SplashAdListener(this, loadFrom), 5000);

        HashMap localExtra = new HashMap();
        this.splashAd.setLocalExtra(localExtra);

        AdLogger.debug("GAD_Open", "Call load open ad by topOn, the ad unit = " + adUnitId);
        GameAnalytics.tracker(eventBuilder.markCallLoad(loadFrom).params);
        this.splashAd.loadAd();
    }

    @Override
    public final void show(Activity activity) {
        if (splashAd != null) {
            if (splashAd.isAdReady()) {
                // The ad is rendered into a new FrameLayout whose width and height are MATCH_PARENT,
                // so it covers the activity's content.
                FrameLayout container = new FrameLayout(activity);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                activity.addContentView(container, params);

                AdLogger.debug("GAD_Open", "Call show open ad by TopOn.");
                splashAd.show(activity, container);
                GameAnalytics.tracker(eventBuilder.markCallShow().params);
            } else {
                AdLogger.debug("GAD_Open", "The app open ad is not ready yet.");
                // -100 means an ad object exists but the SDK has not finished loading it.
                notifyShowFailed(-100, "The app open ad is not ready yet.");
                GameAnalytics.tracker(eventBuilder.markUserShowFailed(-100).params);
            }
        } else {
            AdLogger.debug("GAD_Open", "You should call load function first by topOn.");
            // -110 means show was called before any load created the ad object.
            notifyShowFailed(-110, "You should call load function first.");
            GameAnalytics.tracker(eventBuilder.markUserShowFailed(-110).params);
        }
    }

    @Override
    public final void destroy() {
        // The ad is cleared first, so isReady returns false from here on; a load still pending is
        // then tracked as a load event with result 4.
        splashAd = null;
        if (loading) {
            AdLogger.debug("GAD_Open", "Cancel loading open ad by topOn.");
            GameAnalytics.tracker(eventBuilder.markLoadCancelled().params);
        }
        super.destroy();
        AdLogger.debug("GAD_Open", "On open app ad was destroy by topOn.");
    }
}
