/*
 * Runs the splash step: it checks the ad id, may trigger an app-open ad, and always moves on to
 * the main activity class held by BaseAd. The app-open path runs only when the ad id is "1". Two
 * static flags limit the load-and-show to at most once per process, so every later loadAd only
 * starts a preload when no app-open ad is ready. init must run first, because it stores the
 * activity that loadAd uses to load, show and start the next screen.
 */
package com.lansara.platform.transsion.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.BaseAdSplash;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.core.utils.StringUtils;
import com.lansara.core.utils.Utils;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.OnOpenAppLoadListener;
import com.transsion.gamead.OnOpenAppShowListener;

public class Splash extends BaseAdSplash {
    final static private String TAG = "Splash";
    private static boolean isFirst = true;
    private static boolean isShowOpenAd = false;

    @Override
    public void init(Activity activity, String adName, UnityAdCallback adCallback){
        splashActivity = activity;
        // An empty id is replaced with a fixed default before the base init runs, so the base init
        // always receives a non-empty id.
        if(StringUtils.isEmpty(adName)){
            adName = "sc_default_splash";
        }
        super.init(adName, adCallback);
    }

    @Override
    public void onStop() {
        Log.d(TAG, "stop");
    }

    @Override
    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");

    }

    @Override
    public void onPause() {
        Log.d(TAG, "onPause");
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume");
    }

    @Override
    protected boolean initParams() {
        Log.d(TAG, "initParams");
        // Loading is refused only when both the single id and the id list are empty.
        if (StringUtils.isEmpty(adId) && adIds.length == 0) {
            Log.e(TAG, "ad_id and ad_ids is empty, can not load ad.");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void loadAd() {
        Log.d(TAG, "loadAd adid=" + adId);

        if("1".equals(adId)){
            // isFirst is static and is cleared before the load starts. A second loadAd in the same
            // process, even one made while the first load is pending, therefore takes the preload
            // branch.
            if(isFirst) {
                isFirst = false;
                long startTime = System.currentTimeMillis();
                AdHelper.loadAppOpenAd(splashActivity, new OnOpenAppLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // isShowOpenAd is static and is set before showing, so a repeated loaded
                        // callback cannot show a second app-open ad.
                        if (isShowOpenAd){
                            return;
                        }
                        // An ad that loads within 5000 ms of the request is shown. One that takes,
                        // say, 6200 ms is not shown here and is only logged.
                        if(System.currentTimeMillis() - startTime <= 5000) {
                            // 广告加载成功，可主动调用展示
                            isShowOpenAd = true;
                            AdHelper.showAppOpenAd(splashActivity, new OnOpenAppShowListener() {
                                @Override
                                public void onAdShowed() {
                                    Log.d(TAG, "onAdShowed: 展示开屏广告");
                                }

                                @Override
                                public void onAdDismissed() {
                                    Log.d(TAG, "onAdDismissed: 开屏广告关闭");
                                }

                                @Override
                                public void onAdClicked() {
                                    Log.d(TAG, "onAdClicked: 开屏广告被点击");
                                }

                                @Override
                                public void onAdError(int errorCode, String message) {
                                    Log.e(TAG, "开屏广告展示错误：错误码= " + errorCode + "，错误信息=" + message);
                                }
                            });
                        }else {
                            Log.d(TAG, "Wait to next time to show.");
                        }
                    }

                    @Override
                    public void onAdError(int errorCode, String message) {
                        Log.e(TAG, "开屏广告加载错误：错误码= " + errorCode + "，错误信息=" + message);
                    }
                });
            }else{
                if(!AdHelper.isOpenAppAdReady()){
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AdPreload.preloadSplash(splashActivity);
                        }
                    });
                }
            }
        }

        // This runs right after the load request and does not wait for any callback, so the main
        // activity starts while the app-open ad may still be loading or showing.
        splashActivity.startActivity(new Intent(splashActivity, BaseAd.mainActivityCls));
    }

    @Override
    public void handlePreload(String adId, int index, BaseAd.OnPreloadSuccess listener) {

    }
}
