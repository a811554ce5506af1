/*
 * Groups the load calls for each ad format behind static methods. initAdListener installs the SDK
 * init listener; when the SDK reports code 200 it preloads interstitial, reward and native ads so
 * they are ready before a show is requested, while code 400 only logs the message. Splash and
 * float icon loading are separate entry points, load results are only logged, and readiness is
 * asked of AdHelper later by the showing code.
 */
package com.lansara.platform.transsion.ads;

import android.content.Context;
import android.util.Log;

import com.lansara.core.ads.BaseAd;
import com.lansara.core.utils.JSONUtils;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdInitializer;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.InitListener;
import com.transsion.gamead.OnOpenAppLoadListener;

public class AdPreload {
    private static final String TAG = AdPreload.class.getSimpleName();

    /**
     * The context is kept by the listener and used for the later loads, so a long-lived one such
     * as the Application is passed in.
     */
    public static void initAdListener(Context context) {
        Log.d(TAG,"initAdListener");

        AdInitializer.setInitListener(new InitListener() {
            @Override
            public void onStateChange(int code, String msg) {
                // Codes other than 200 and 400 are ignored.
                if (code == 200) {
                    Log.d(TAG,"初始化成功，推荐在这里预加载插屏和激励广告等");

                    // 初始化成功后，预加载插屏和激励广告，原生广告
                    preloadInterstitial(context);
                    preloadReward(context);
                    preloadNative();

                } else if (code == 400) {
                    Log.d(TAG,"初始化失败，失败原因=" + msg);
                    // 广告初始化失败，可通过msg了解具体原因
                }
            }
        });
    }

    public static void preloadSplash(Context context) {
        // Loads the open-app ad only when the configured id for "sc_default_splash" is exactly
        // "1"; any other value, null included, skips loading.
        String splashAdId = BaseAd.getAdId("sc_default_splash");
        if ("1".equals(splashAdId)) {
            // Defaults to 5 when time_out is missing from the config, and is only logged here.
            int timeOut = JSONUtils.getInt(BaseAd.configJson, "time_out", 5);
            Log.d(TAG, "Get splash time out = " + timeOut);

            // A loaded ad is shown later by AdInit when a main activity returns to the foreground.
            AdHelper.loadAppOpenAd(context, new OnOpenAppLoadListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG,"开屏广告加载完成");
                }

                @Override
                public void onAdError(int errorCode, String message) {
                    Log.e(TAG,"开屏广告加载失败：错误码= " + errorCode + "，错误信息=" + message);
                }
            });
        }
    }

    public static void preloadInterstitial(Context context) {
        // Also called by Interstitial when no ad was ready, so a failed load is retried only on
        // the next show attempt.
        AdHelper.loadInterstitial(context, new GameAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "AdHelper preloadAd Interstitial Success");
            }

            @Override
            public void onAdFailedToLoad(int errorCode, String message) {
                Log.d(TAG, "AdHelper preloadAd Interstitial failed:" + errorCode + ", " + message);
            }
        });
    }

    public static void preloadReward(Context context) {
        AdHelper.loadReward(context, new GameAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG,"onAdLoaded: 加载激励广告成功，可以开始展示。");
            }

            @Override
            public void onAdFailedToLoad(int errorCode, String message) {
                Log.d(TAG,"onAdFailedToLoad: 加载激励广告失败，错误码="+ errorCode +",错误原因=" + message);
            }
        });
    }

    /**
     * Unlike the other loads, takes no context.
     */
    public static void preloadNative() {
        AdHelper.loadNative(new GameAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "AdHelper preloadAd Native Success");
            }

            @Override
            public void onAdFailedToLoad(int errorCode, String message) {
                Log.d(TAG, "AdHelper preloadAd Native failed:" + errorCode + ", " + message);
            }
        });
    }

    /**
     * Lets callers treat every ad format alike.
     */
    public static void preloadFloatIcon() {
        // Nothing to preload.
    }
}
