/*
 * Holds what every ad class reads from the app config: the whole config JSON and the class of the
 * main activity, both set by ScApp at start. getAdId gives the "ad_id" configured for an ad name,
 * null when the name or its id is missing.
 */
package com.lansara.core.ads;

import org.json.JSONObject;

public class BaseAd {
    public static JSONObject configJson;
    public static Class<?> mainActivityCls;

    /**
     * The entry of the ad name under "ads"; an unknown name gives an empty entry.
     */
    static JSONObject getAdConfig(String adName) {
        JSONObject ad = configJson.optJSONObject("ads").optJSONObject(adName);
        return ad != null ? ad : new JSONObject();
    }

    public static String getAdId(String adName) {
        return getAdConfig(adName).optString("ad_id", null);
    }

    /**
     * Handed to handlePreload; the plug-in's formats preload through the SDK instead.
     */
    public interface OnPreloadSuccess {
    }
}
