/*
 * Receives the result of one AdMob app-open load for an AdmobAppOpenAd and remembers its load type
 * as the ad's last one. A loaded ad is cached with its load time and response id, tracked and
 * reported to the app. A failure is tracked and goes to the ad's onLoadFailed (report and retry)
 * while SdkFlags.config is enabled, otherwise straight to the app through AdCallbackManager.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.transsion.game.analytics.GameAnalytics;

import java.util.Date;

public final class AdmobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdmobAppOpenAd owner;
    public final int loadFrom;

    public AdmobAppOpenLoadCallback(AdmobAppOpenAd owner, int loadFrom) {
        this.owner = owner;
        this.loadFrom = loadFrom;
        owner.lastLoadFrom = loadFrom;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        owner.appOpenAd = ad;
        owner.loadTimeMillis = new Date().getTime();
        owner.lastResponseId = ad.getResponseInfo().getResponseId();
        owner.loading = false;
        AdLogger.info("GAD_Open", "Load open ad by admob is successful, the response id = " + owner.lastResponseId);
        GameAnalytics.tracker(owner.eventBuilder.markLoadSuccess(loadFrom).params);
        BaseOpenAd.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.loading = false;
        owner.lastErrorCode = String.valueOf(error.getCode());
        AdLogger.error("GAD_Open", "Admob open ad error , the error code = " + error.getCode() + ",error message = " + error.getMessage());
        GameAnalytics.tracker(owner.eventBuilder.markLoadFailed(error.getCode(), error.getMessage(), loadFrom).params);
        if (SdkFlags.config.enabled) {
            owner.onLoadFailed(error.getCode(), error.getMessage());
        } else {
            com.transsion.gamead.AdCallbackManager.getInstance().reportError(error.getCode(), error.getMessage());
        }
    }
}
