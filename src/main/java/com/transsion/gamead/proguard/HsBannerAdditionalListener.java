/*
 * Turns Hisavana banner callbacks into analytics events and into calls on the adapter's banner
 * listener. Every event goes through the adapter's single shared event object. Each handler writes
 * its action and result keys, removes keys left by earlier events, then tracks the same params.
 * The AdditionalInfo is serialized to JSON with the adapter's Gson and sent as hsInfo. Load
 * failures go through the adapter's onLoadFailed, and a close is handed to onBannerClosed.
 */
package com.transsion.gamead.proguard;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.interfacz.TAdditionalListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdBannerListener;
import com.transsion.gamead.GameAdLoadListener;

public final class HsBannerAdditionalListener extends TAdditionalListener {
    public final HsBannerAdapter adapter;

    public HsBannerAdditionalListener(HsBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onTrigger(AdditionalInfo info) {
        AdLogger.debug("GAD_Banner", "On trigger by hs.");
        BaseEvent event = this.adapter.events;
        String json = this.adapter.gson.toJson(info);
        event.params.putString("action", "onCallLoad");
        event.params.putString("hsInfo", json);
        // Because the params are reused, stale result, code, message and source keys from an
        // earlier load or show are removed so this trigger event does not carry them.
        event.params.remove("type");
        event.params.remove("result");
        event.params.remove("code");
        event.params.remove("msg");
        event.params.remove("adSourceId");
        GameAnalytics.tracker(event.params);
    }

    @Override
    public final void onLoadSuccess(AdditionalInfo info) {
        adapter.loading = false;
        adapter.loaded = true;
        // Reset on success, so the next failure starts counting retries from zero.
        adapter.retryCount = 0;
        adapter.failCount = 0;
        AdLogger.debug("GAD_Banner", "On banner loaded by hs");
        BaseEvent event = this.adapter.events;
        String json = this.adapter.gson.toJson(info);
        event.params.putString("action", "load");
        event.params.putString("hsInfo", json);
        event.params.putInt("result", 1);
        // Code and message from a previous failure are removed, so a success reports result 1 with
        // no error fields.
        event.params.remove("code");
        event.params.remove("msg");
        event.params.remove("adSourceId");
        GameAnalytics.tracker(event.params);
        GameAdLoadListener loadListener = this.adapter.bannerListener;
        if (loadListener != null) {
            loadListener.onAdLoaded();
        }
    }

    @Override
    public final void onLoadFailure(TAdErrorCode errorCode, AdditionalInfo info) {
        // Called first, so the adapter's loading state is cleared and any retry starts before the
        // failure event is tracked.
        this.adapter.onLoadFailed(errorCode.getErrorCode(), errorCode.getErrorMessage());
        BaseEvent event = this.adapter.events;
        String json = this.adapter.gson.toJson(info);
        int code = errorCode.getErrorCode();
        String errorMessage = errorCode.getErrorMessage();
        event.params.putString("action", "load");
        event.params.putString("hsInfo", json);
        // Result 0 plus code and message marks a failure under the same load action that a success
        // uses.
        event.params.putInt("result", 0);
        event.params.putInt("code", code);
        event.params.putString("msg", errorMessage);
        event.params.remove("adSourceId");
        event.params.remove("responseId");
        GameAnalytics.tracker(event.params);
    }

    @Override
    public final void onTriggerShow(AdditionalInfo info) {
        AdLogger.debug("GAD_Banner", "On trigger show by hs.");
        GameAnalytics.tracker(this.adapter.events.markCallShow(this.adapter.gson.toJson(info)).params);
    }

    @Override
    public final void onShow(TAdNativeInfo nativeInfo, AdditionalInfo info) {
        AdLogger.debug("GAD_Banner", "On banner show by hs. The ad source code is =" + info.getSource());
        GameAnalytics.tracker(this.adapter.events.markShown(this.adapter.gson.toJson(info), String.valueOf(info.getSource())).params);
        GameAdBannerListener bannerListener = this.adapter.bannerListener;
        if (null != bannerListener) {
            bannerListener.onAdImpression();
        }
    }

    @Override
    public final void onShowed(AdditionalInfo info) {
        AdLogger.debug("GAD_Banner", "On get ad price by hs.");
        GameAnalytics.tracker(this.adapter.events.markShowPrice(this.adapter.gson.toJson(info)).params);
    }

    @Override
    public final void onShowError(TAdErrorCode errorCode, AdditionalInfo info) {
        // errorCode may be null, in which case the event carries -1 and an empty message.
        int code = -1;
        String message = "";
        if (null != errorCode) {
            code = errorCode.getErrorCode();
            message = errorCode.getErrorMessage();
        }
        AdLogger.error("GAD_Banner", "Show banner error by hs. The error code is =" + code + ",error message = " + message);
        GameAnalytics.tracker(this.adapter.events.markShowFailed(this.adapter.gson.toJson(info), code, message).params);
    }

    @Override
    public final void onClick(TAdNativeInfo nativeInfo, AdditionalInfo info) {
        AdLogger.debug("GAD_Banner", "On banner clicked by hs");
        GameAnalytics.tracker(this.adapter.events.markClicked(this.adapter.gson.toJson(info)).params);
        GameAdBannerListener bannerListener = this.adapter.bannerListener;
        if (bannerListener != null) {
            // A click is reported to the game as onAdOpened.
            bannerListener.onAdOpened();
        }
    }

    @Override
    public final void onClosed(int closeType) {
        // The close type is not used, so every close is handled the same way.
        this.adapter.onBannerClosed();
    }
}
