/*
 * Base for analytics event builders that reuse a single params store across events. The
 * constructor stamps the ad source name once. Each mark method sets action and its own keys, then
 * removes keys that other actions may have left, so one builder can be passed to
 * GameAnalytics.tracker repeatedly. Every method returns this, and callers read params directly
 * afterwards. Because the store is shared, a key that a method neither sets nor removes carries
 * into the next event. For example, type set by a load stays on a following close.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigHelper;

public abstract class AdEventBuilder extends BaseEvent {
    public AdEventBuilder() {
        super();
        params.putString("source", AdConfigHelper.getAdSourceName());
    }

    /**
     * This variant keeps the serialized SDK info in hsInfo; the no-argument variant below removes
     * hsInfo instead.
     */
    public final AdEventBuilder markClicked(String hsInfo) {
        params.putString("action", "click");
        params.putString("hsInfo", hsInfo);
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        return this;
    }

    public final AdEventBuilder markClicked() {
        params.putString("action", "click");
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    public final AdEventBuilder markClosed() {
        params.putString("action", "close");
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * Load failure without SDK info: result 0 plus code, message and type. responseId is removed,
     * so a previous detailed show does not leak into it.
     */
    public final AdEventBuilder markLoadFailed(int code, String message, int type) {
        params.putString("action", "load");
        params.putInt("result", 0);
        params.putInt("code", code);
        params.putInt("type", type);
        params.putString("msg", message);
        params.remove("adSourceId");
        params.remove("responseId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * Same as the failure above, but it records the serialized SDK info in hsInfo.
     */
    public final AdEventBuilder markLoadFailed(String hsInfo, int code, String message, int type) {
        params.putString("action", "load");
        params.putString("hsInfo", hsInfo);
        params.putInt("result", 0);
        params.putInt("code", code);
        params.putInt("type", type);
        params.putString("msg", message);
        params.remove("adSourceId");
        params.remove("responseId");
        return this;
    }

    /**
     * result is 1 for true and 0 for false; type is left as the previous event set it.
     */
    public final AdEventBuilder markLoadResult(boolean success) {
        params.putString("action", "load");
        params.putInt("result", success ? 1 : 0);
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * onCallLoad marks the SDK-side trigger and carries the serialized SDK info, unlike the
     * app-side callLoad variants below.
     */
    public final AdEventBuilder markCallLoad(int type, String hsInfo) {
        params.putString("action", "onCallLoad");
        params.putInt("type", type);
        params.putString("hsInfo", hsInfo);
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        return this;
    }

    public final AdEventBuilder markUserShown() {
        params.putString("action", "userShow");
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    public final AdEventBuilder markRewardGranted() {
        params.putString("action", "getReward");
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * type is not touched, so it keeps whatever value an earlier event on this builder left.
     */
    public final AdEventBuilder markCallLoad() {
        params.putString("action", "callLoad");
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    public final AdEventBuilder markCallLoad(int type) {
        params.putString("action", "callLoad");
        params.putInt("type", type);
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * Successful load with SDK info: result 1 and the caller's type. responseId is not removed
     * here.
     */
    public final AdEventBuilder markLoaded(String hsInfo, int type) {
        params.putString("action", "load");
        params.putString("hsInfo", hsInfo);
        params.putInt("result", 1);
        params.remove("code");
        params.remove("msg");
        params.putInt("type", type);
        params.remove("adSourceId");
        return this;
    }

    /**
     * Show failure with SDK info: result 0, with the SDK's code and message.
     */
    public final AdEventBuilder markShowFailed(String hsInfo, int code, String message) {
        params.putString("action", "show");
        params.putString("hsInfo", hsInfo);
        params.putInt("result", 0);
        params.putInt("code", code);
        params.putString("msg", message);
        params.remove("adSourceId");
        return this;
    }

    /**
     * result 2 marks a load request answered by an ad that was already ready, which is how
     * TopOnOpenAd uses it.
     */
    public final AdEventBuilder markLoaded() {
        params.putString("action", "load");
        params.putInt("result", 2);
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("responseId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * code holds whatever the caller passes, not necessarily an error. TopOnRewardListener passes
     * the network firm id with true.
     */
    public final AdEventBuilder markShowResult(int code, boolean success) {
        params.putString("action", "show");
        params.putInt("result", success ? 1 : 0);
        params.putInt("code", code);
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    public final AdEventBuilder markShowPrice(String hsInfo) {
        params.putString("action", "onShowPrice");
        params.putString("hsInfo", hsInfo);
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        return this;
    }

    /**
     * adSourceId is stored as a string here, built from the SDK's source.
     */
    public final AdEventBuilder markShown(String hsInfo, String adSourceId) {
        params.putString("action", "show");
        params.putInt("result", 1);
        params.putString("adSourceId", adSourceId);
        params.putString("hsInfo", hsInfo);
        params.remove("code");
        params.remove("msg");
        return this;
    }

    public final AdEventBuilder markShown() {
        params.putString("action", "show");
        params.putInt("result", 1);
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("responseId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * result 4 is tracked by TopOnOpenAd.destroy when a load was still pending.
     */
    public final AdEventBuilder markLoadCancelled() {
        params.putString("action", "load");
        params.putInt("result", 4);
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("responseId");
        params.remove("hsInfo");
        return this;
    }

    public final AdEventBuilder markCallShow(String hsInfo) {
        params.putString("action", "onCallShow");
        params.putString("hsInfo", hsInfo);
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        return this;
    }

    /**
     * The message comes first and the code second, the reverse of the other failure methods.
     */
    public final AdEventBuilder markShowFailed(String message, int code) {
        params.putString("action", "show");
        params.putInt("result", 0);
        params.putInt("code", code);
        params.putString("msg", message);
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    public final AdEventBuilder markCallShow() {
        params.putString("action", "callShow");
        params.remove("result");
        params.remove("code");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * userLoadFail and userShowFail record requests refused before reaching the SDK. For example,
     * TopOnOpenAd tracks -50 for a load while loading, and -100 or -110 for a show with nothing
     * ready.
     */
    public final AdEventBuilder markUserLoadFailed(int code) {
        params.putString("action", "userLoadFail");
        params.putInt("code", code);
        params.remove("result");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    public final AdEventBuilder markLoadSuccess(int type) {
        params.putString("action", "load");
        params.putInt("result", 1);
        params.remove("code");
        params.remove("msg");
        params.putInt("type", type);
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    public final AdEventBuilder markUserShowFailed(int code) {
        params.putString("action", "userShowFail");
        params.putInt("code", code);
        params.remove("result");
        params.remove("msg");
        params.remove("adSourceId");
        params.remove("hsInfo");
        return this;
    }

    /**
     * The only method that sets responseId; both ids are stored as strings.
     */
    public final AdEventBuilder markShownDetail(String adSourceId, String responseId) {
        params.putString("action", "show");
        params.putInt("result", 1);
        params.putString("adSourceId", adSourceId);
        params.putString("responseId", responseId);
        params.remove("code");
        params.remove("msg");
        params.remove("hsInfo");
        return this;
    }
}
