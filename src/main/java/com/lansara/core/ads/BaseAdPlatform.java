/*
 * Base of the plug-in's ad formats, which the host creates and starts with init(adName, callback):
 * init reads the ad's "ad_id", "ad_ids" and "params" from the app config, then runs initParams
 * and, when that accepts them, loadAd. The onUnityAd... methods pass the format's events on to the
 * host's UnityAdCallback. ShowCountdown shows a count-down over the main activity before an ad.
 */
package com.lansara.core.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansara.core.ScApp;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.JSONUtils;
import com.lansara.core.utils.Utils;
import com.lansara.shancunity.R;

import org.json.JSONObject;

import java.util.Collections;

public abstract class BaseAdPlatform extends BaseAd {
    protected String adName;
    protected String adId;
    protected String[] adIds;
    protected JSONObject params;
    protected UnityAdCallback adCallback;

    public void init(String adName, UnityAdCallback adCallback) {
        this.adName = adName;
        this.adCallback = adCallback;
        JSONObject ad = getAdConfig(adName);
        adId = ad.optString("ad_id");
        adIds = JSONUtils.getStringList(ad, "ad_ids", Collections.emptyList()).toArray(new String[0]);
        params = ad.optJSONObject("params");
        if (params == null)
            params = new JSONObject();
        if (initParams())
            loadAd();
    }

    protected int getAdParam(String key, int defaultValue) {
        return params.optInt(key, defaultValue);
    }

    protected double getAdParam(String key, double defaultValue) {
        return params.optDouble(key, defaultValue);
    }

    protected String getAdParam(String key, String defaultValue) {
        return params.optString(key, defaultValue);
    }

    /**
     * Reads the params into fields; false stops init before loadAd.
     */
    protected abstract boolean initParams();

    public abstract void loadAd();

    public void hideAd() {
    }

    public abstract void handlePreload(String adId, int index, BaseAd.OnPreloadSuccess listener);

    protected void onUnityAdError(int code) {
        adCallback.onAdError(code);
    }

    protected void onUnityAdPresent() {
        adCallback.onAdPresent();
    }

    protected void onUnityAdDismissed() {
        adCallback.onAdDismissed();
    }

    protected void onUnityAdClick() {
        adCallback.onAdClick();
    }

    protected void onUnityAdSkip() {
        adCallback.onAdSkip();
    }

    protected void onUnityAdComplete() {
        adCallback.onAdComplete();
    }

    /**
     * Shows text followed by the seconds left in the count_down_float layout over the main
     * activity, one tick a second, and calls Finish after the last; it calls Cancel instead when
     * no main activity is running or it is finishing. Every kind of count-down shows the same
     * layout.
     */
    public void ShowCountdown(String type, int seconds, String text, OnCountdownCallback callback) {
        Utils.runOnUiThread(new Runnable() {
            private View view;
            private int left = seconds;

            @Override
            public void run() {
                Activity activity = ScApp.getMainActivity();
                boolean cancel = activity == null || activity.isFinishing();
                if (view != null && (cancel || left == 0))
                    ((ViewGroup) view.getParent()).removeView(view);
                if (cancel) {
                    callback.Cancel();
                    return;
                }
                if (left == 0) {
                    callback.Finish();
                    return;
                }
                if (view == null) {
                    view = LayoutInflater.from(activity).inflate(R.layout.count_down_float, null);
                    activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                ((TextView) view.findViewById(R.id.tx_countdown)).setText(text + left--);
                Utils.getMainHandler().postDelayed(this, 1000);
            }
        });
    }

    public interface OnCountdownCallback {
        void Finish();

        void Cancel();
    }
}
