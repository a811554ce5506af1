/*
 * Receives the TopOn splash events of one TopOnOpenAd load and remembers its load type as the ad's
 * last one. A load clears the loading flag, is tracked and reported to the app; a failure goes to
 * the ad's onLoadFailed (report and retry) while SdkFlags.config is enabled, otherwise straight to
 * the app. Show, click and dismiss are tracked and passed to the app's OnOpenAppShowListener.
 */
package com.transsion.gamead.proguard;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.AdCallbackManager;
import com.transsion.gamead.OnOpenAppShowListener;

public final class SplashAdListener implements ATSplashAdListener {
    public final TopOnOpenAd owner;
    public final int loadFrom;

    public SplashAdListener(TopOnOpenAd owner, int loadFrom) {
        this.owner = owner;
        this.loadFrom = loadFrom;
        owner.lastLoadFrom = loadFrom;
    }

    @Override
    public void onAdLoaded() {
        owner.loading = false;
        AdLogger.info("GAD_Open", "Load open ad by topOn is successful.");
        GameAnalytics.tracker(owner.eventBuilder.markLoadSuccess(loadFrom).params);
        BaseOpenAd.notifyLoaded();
    }

    @Override
    public void onNoAdError(AdError adError) {
        owner.loading = false;
        // A code that is not a number keeps -100, as the other TopOn listeners do.
        int code = -100;
        String message = "";
        try {
            code = Integer.parseInt(adError.getCode());
            message = adError.getDesc();
        } catch (Exception e) {
            AdLogger.error("GAD_Open", "Can not get error code from adError,use default error code -100.");
        }
        AdLogger.error("GAD_Open", "TopOn open ad error , the error code = " + code + ",error message = " + message);
        GameAnalytics.tracker(owner.eventBuilder.markLoadFailed(code, message, loadFrom).params);
        if (SdkFlags.config.enabled) {
            owner.onLoadFailed(code, message);
        } else {
            AdCallbackManager.getInstance().reportError(code, message);
        }
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        AdLogger.info("GAD_Open", "Show open ad by topOn.");
        OnOpenAppShowListener listener = AdCallbackManager.getInstance().openAppShowListener;
        if (listener != null) {
            listener.onAdShowed();
        }
        GameAnalytics.tracker(owner.eventBuilder.markShowResult(atAdInfo.getNetworkFirmId(), true).params);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        AdLogger.info("GAD_Open", "Click open ad by topOn.");
        OnOpenAppShowListener listener = AdCallbackManager.getInstance().openAppShowListener;
        if (listener != null) {
            listener.onAdClicked();
        }
        GameAnalytics.tracker(owner.eventBuilder.markClicked().params);
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        AdLogger.info("GAD_Open", "Close open ad by topOn.");
        GameAnalytics.tracker(owner.eventBuilder.markClosed().params);
        OnOpenAppShowListener listener = AdCallbackManager.getInstance().openAppShowListener;
        if (listener != null) {
            listener.onAdDismissed();
        }
    }
}
