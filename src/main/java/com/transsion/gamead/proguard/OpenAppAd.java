/*
 * Open-app ad backed by the Hisavana splash ad. load refuses a second load while one is pending
 * (-50), reports an unused loaded ad again, and destroys itself when no context is left (-30);
 * otherwise it builds a splash ad whose request body carries a HisavanaOpenAdListener and starts
 * the load. The listener sets loading and loaded and serializes the SDK's info with gson. show
 * reports -110 before any load and -100 while nothing is loaded. A close drops the shown ad.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;

import com.google.gson.Gson;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.mediation.ad.TSplashAd;
import com.transsion.game.analytics.GameAnalytics;

public final class OpenAppAd extends BaseOpenAd {
    public final Gson gson = new Gson();
    public TSplashAd splashAd;
    public boolean loaded = false;
    /**
     * The load type of the ad on screen, handed back to onAdClosed by the listener.
     */
    public int openAdType = 1;

    public OpenAppAd(String adUnitId) {
        super(adUnitId);
    }

    @Override
    public final boolean isReady() {
        return splashAd != null && loaded;
    }

    @Override
    public final void load(int loadFrom) {
        if (loading) {
            AdLogger.warn("GAD_Open", "The open ad is loading,please wait for result by hs .");
            GameAnalytics.tracker(eventBuilder.markUserLoadFailed(-50).params);
            return;
        }
        if (isReady()) {
            AdLogger.debug("GAD_Open", "There is an unused ad by hs.");
            BaseOpenAd.notifyLoaded();
            GameAnalytics.tracker(eventBuilder.markLoaded().params);
            return;
        }
        if (context == null) {
            GameAnalytics.tracker(eventBuilder.markUserLoadFailed(-30).params);
            com.transsion.gamead.AdCallbackManager.getInstance().reportError(-30, "Can not get context,maybe open app ad is on destroy by hs.");
            AdLogger.error("GAD_Open", "Can not get context,maybe open app ad is on destroy by hs.");
            destroy();
            return;
        }
        loading = true;
        lastLoadFrom = loadFrom;
        openAdType = loadFrom;
        splashAd = new TSplashAd(context, adUnitId);
        splashAd.setRequestBody(new TAdRequestBody.AdRequestBodyBuild().setAdditionalListener(new HisavanaOpenAdListener(this, loadFrom)).build());
        AdLogger.debug("GAD_Open", "Call load open ad by hs, the ad unit = " + adUnitId);
        GameAnalytics.tracker(eventBuilder.markCallLoad(loadFrom).params);
        splashAd.loadAd();
    }

    @Override
    public final void show(Activity activity) {
        if (splashAd == null) {
            AdLogger.debug("GAD_Open", "You should call load function first by hs.");
            notifyShowFailed(-110, "You should call load function first.");
            GameAnalytics.tracker(eventBuilder.markUserShowFailed(-110).params);
        } else if (!loaded) {
            AdLogger.debug("GAD_Open", "The app open ad is not ready yet.");
            notifyShowFailed(-100, "The app open ad is not ready yet.");
            GameAnalytics.tracker(eventBuilder.markUserShowFailed(-100).params);
        } else {
            AdLogger.debug("GAD_Open", "Call show open ad by hs.");
            splashAd.showAd(activity);
            GameAnalytics.tracker(eventBuilder.markCallShow().params);
        }
    }

    public final void onAdClosed(int type) {
        AdLogger.debug("GAD_Open", "Hs open ad of load type " + type + " closed.");
        loaded = false;
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public final void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        loaded = false;
        if (loading) {
            AdLogger.debug("GAD_Open", "Cancel loading open ad by hs.");
            GameAnalytics.tracker(eventBuilder.markLoadCancelled().params);
        }
        super.destroy();
        AdLogger.debug("GAD_Open", "On open app ad was destroy by hs.");
    }
}
