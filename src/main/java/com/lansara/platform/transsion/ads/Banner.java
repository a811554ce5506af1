/*
 * Shows the SDK's banner on the main activity, in a full-width frame with the id
 * paynicorn_banner_ad_frame_id that is added at the bottom of the screen the first time, and passes
 * the banner's load error, load and click on to the Unity callbacks. hideTemp and showTemp hide and
 * bring back that frame while a full-screen ad is up; they do nothing when there is no frame.
 */
package com.lansara.platform.transsion.ads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.utils.Utils;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdBannerListener;

public class Banner extends BaseAdPlatform {
    private static final String TAG = "Banner";

    @Override
    protected boolean initParams() {
        return true;
    }

    @Override
    public void loadAd() {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = ScApp.getMainActivity();
                FrameLayout frame = activity.findViewById(R.id.paynicorn_banner_ad_frame_id);
                if (frame == null) {
                    frame = new FrameLayout(activity);
                    frame.setId(R.id.paynicorn_banner_ad_frame_id);
                    activity.addContentView(frame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                }
                AdHelper.showBanner(activity, frame, new GameAdBannerListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.i(TAG, "Banner loaded");
                        onUnityAdPresent();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode, String message) {
                        Log.e(TAG, "Banner load fail " + errorCode + " " + message);
                        onUnityAdError(errorCode);
                    }

                    @Override
                    public void onAdImpression() {
                        Log.i(TAG, "Banner onAdImpression");
                    }

                    @Override
                    public void onAdOpened() {
                        Log.i(TAG, "Banner onAdOpened");
                        onUnityAdClick();
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i(TAG, "Banner onAdClosed");
                    }
                });
            }
        });
    }

    public static void hideTemp() {
        setFrameVisibility(View.GONE);
    }

    public static void showTemp() {
        setFrameVisibility(View.VISIBLE);
    }

    private static void setFrameVisibility(int visibility) {
        Activity activity = ScApp.getMainActivity();
        View frame = activity == null ? null : activity.findViewById(R.id.paynicorn_banner_ad_frame_id);
        if (frame != null)
            frame.setVisibility(visibility);
    }

    @Override
    public void handlePreload(String adId, int index, BaseAd.OnPreloadSuccess listener) {
    }
}
