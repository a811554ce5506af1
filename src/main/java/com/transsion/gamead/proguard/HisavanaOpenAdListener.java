/*
 * Callback bridge from the Hisavana ad SDK to an OpenAppAd. Every SDK event is logged and tracked
 * through the open ad's shared eventBuilder. The SDK's AdditionalInfo is serialized to JSON with
 * the ad's gson. Clicks, shows and closes are also forwarded to the OnOpenAppShowListener held by
 * AdCallbackManager. Load results set the open ad's loading and loaded flags. loadFrom, fixed at
 * construction, is passed into the trigger and load events.
 */
package com.transsion.gamead.proguard;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.interfacz.TAdditionalListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.OnOpenAppShowListener;

public final class HisavanaOpenAdListener extends TAdditionalListener {

    public HisavanaOpenAdListener(OpenAppAd openAd, int loadFrom) {
        super();
        this.openAd = openAd;
        this.loadFrom = loadFrom;
    }

    @Override
    public final void onClick(TAdNativeInfo tAdNativeInfo, AdditionalInfo additionalInfo) {
        AdLogger.info("GAD_Open", "Click hs open ad.");

        // The listener is read from AdCallbackManager on every event rather than cached, so a
        // listener set after this object was created still receives callbacks; when none is set,
        // the event is only tracked.
        OnOpenAppShowListener adShowListener = com.transsion.gamead.AdCallbackManager.getInstance().openAppShowListener;
        if (adShowListener != null) {
            adShowListener.onAdClicked();
        }
        GameAnalytics.tracker(openAd.eventBuilder.markClicked(openAd.gson.toJson(additionalInfo)).params);
    }

    @Override
    public final void onClosed(int type) {
        AdLogger.info("GAD_Open", "Close hs open ad.");
        GameAnalytics.tracker(openAd.eventBuilder.markClosed().params);

        OnOpenAppShowListener adShowListener = com.transsion.gamead.AdCallbackManager.getInstance().openAppShowListener;
        if (adShowListener != null) {
            adShowListener.onAdDismissed();
        }

        // Close handling goes back to the open ad, with its own openAdType, only after the app
        // listener has been told of the dismissal.
        openAd.onAdClosed(openAd.openAdType);
    }

    @Override
    public final void onLoadFailure(TAdErrorCode tAdErrorCode, AdditionalInfo additionalInfo) {
        // loading is cleared first, so a new load can be requested even though this attempt
        // failed.
        openAd.loading = false;
        AdLogger.error("GAD_Open", "Hs open ad error , the error code = " + tAdErrorCode.getErrorCode() + ",error message = " + tAdErrorCode.getErrorMessage());

        openAd.loaded = false;
        // With the SdkFlags config enabled, the failure goes to the open ad's own onLoadFailed;
        // otherwise it is reported straight to the app through AdCallbackManager.
        if (SdkFlags.config.enabled) {
            openAd.onLoadFailed(tAdErrorCode.getErrorCode(), tAdErrorCode.getErrorMessage());
        } else {
            com.transsion.gamead.AdCallbackManager.getInstance().reportError(tAdErrorCode.getErrorCode(), tAdErrorCode.getErrorMessage());
        }

        GameAnalytics.tracker(openAd.eventBuilder.markLoadFailed(openAd.gson.toJson(additionalInfo), tAdErrorCode.getErrorCode(), tAdErrorCode.getErrorMessage(), loadFrom).params);
    }

    @Override
    public final void onLoadSuccess(AdditionalInfo additionalInfo) {
        openAd.loading = false;

        AdLogger.info("GAD_Open", "Load open ad by hs is successful.");
        GameAnalytics.tracker(openAd.eventBuilder.markLoaded(openAd.gson.toJson(additionalInfo), loadFrom).params);

        openAd.loaded = true;
        BaseOpenAd.notifyLoaded();
    }

    @Override
    public final void onShow(TAdNativeInfo tAdNativeInfo, AdditionalInfo additionalInfo) {
        AdLogger.info("GAD_Open", "Show open ad by hs. The ad source = " + additionalInfo.getSource());
        OnOpenAppShowListener adShowListener = com.transsion.gamead.AdCallbackManager.getInstance().openAppShowListener;
        if (adShowListener != null) {
            adShowListener.onAdShowed();
        }
        GameAnalytics.tracker(openAd.eventBuilder.markShown(openAd.gson.toJson(additionalInfo), "" + additionalInfo.getSource()).params);
    }

    @Override
    public final void onShowError(TAdErrorCode tAdErrorCode, AdditionalInfo additionalInfo) {
        // tAdErrorCode may be null here, so -1 and an empty message are used as defaults; the show
        // failure is tracked but not forwarded to the app listener.
        int code = -1;
        String message = "";
        if (tAdErrorCode != null) {
            code = tAdErrorCode.getErrorCode();
            message = tAdErrorCode.getErrorMessage();
        }
        AdLogger.error("GAD_Open", "Hs open ad on show error , the error code = " + code + ",error message = " + message);

        GameAnalytics.tracker(openAd.eventBuilder.markShowFailed(openAd.gson.toJson(additionalInfo), code, message).params);
    }

    @Override
    public final void onShowed(AdditionalInfo additionalInfo) {
        // This callback carries price information and is tracked as an onShowPrice event, not as a
        // show.
        AdLogger.debug("GAD_Open", "On get ad price by hs.");
        GameAnalytics.tracker(openAd.eventBuilder.markShowPrice(openAd.gson.toJson(additionalInfo)).params);
    }

    @Override
    public final void onTrigger(AdditionalInfo additionalInfo) {
        // The SDK-side trigger is tracked as onCallLoad, separate from the callLoad event recorded
        // when the app itself asks for a load.
        GameAnalytics.tracker(openAd.eventBuilder.markCallLoad(loadFrom, openAd.gson.toJson(additionalInfo)).params);
        AdLogger.debug("GAD_Open", "On trigger by hs.");
    }

    @Override
    public final void onTriggerShow(AdditionalInfo additionalInfo) {
        GameAnalytics.tracker(openAd.eventBuilder.markCallShow(openAd.gson.toJson(additionalInfo)).params);
        AdLogger.debug("GAD_Open", "On trigger show by hs.");
    }

    public final OpenAppAd openAd;
    public final int loadFrom;
}
