/*
 * Shows an interstitial ad on request, enforcing a minimum interval between attempts and
 * optionally a countdown first. loadAd checks the interval, asks the SDK whether an interstitial
 * is loaded, and either shows it through showInter or reports error 0 and starts a fresh load
 * through AdPreload. showInter runs on the main thread and forwards the SDK show callbacks to the
 * onUnity callbacks, hiding the banner and native ad while the interstitial is up and bringing the
 * banner back afterwards.
 */
package com.lansara.platform.transsion.ads;

import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.ads.enums.EnumAdCountdownType;
import com.lansara.core.utils.Utils;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdShowListener;

public class Interstitial extends BaseAdPlatform {
    private static final String TAG = Interstitial.class.getSimpleName();
    /**
     * Static, so the interval applies across all Interstitial instances in the process.
     */
    private static long lastShowTime = 0;

    private int interval;
    private String countdownType;

    @Override
    protected boolean initParams() {
        // The param is in seconds: 30 becomes 30000 ms, and 0 turns the check off.
        interval = this.getAdParam("interval", 0) * 1000;
        countdownType = this.getAdParam("countdown_type", EnumAdCountdownType.none.name());
        return true;
    }

    @Override
    public void loadAd() {
        // 检查是否距离上次展示时间间隔是否满足要求
        if (interval > 0 && (System.currentTimeMillis() - lastShowTime) < interval) {
            Log.w(TAG, "Last show time is less than " + interval + "ms.");
            return;
        }

        // Stamped before the readiness check, so an attempt that finds no ad still starts a new
        // interval: with 30000 ms, a failed attempt at t=0 blocks another at t=10000.
        lastShowTime = System.currentTimeMillis();
        if (AdHelper.isInterstitialReady()) {
            // 当无展示倒计时时，直接展示广告
            if (EnumAdCountdownType.none.name().equals(countdownType)) {
                // Only the "none" type shows at once; any other value, even an unknown one, goes
                // through ShowCountdown.
                showInter();
            }
            else {
                // 展示倒计时
                ShowCountdown(countdownType, 3, "", new OnCountdownCallback() {
                    @Override
                    public void Finish() {
                        showInter();
                    }

                    // Cancelling the countdown shows nothing and fires no onUnity callback.
                    @Override
                    public void Cancel() {

                    }
                });
            }
        } else {
            Log.i(TAG, "Interstitial ad is not ready!");
            // 没有广告重新执行预加载
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The new load uses the main activity as its context.
                    AdPreload.preloadInterstitial(ScApp.getMainActivity());
                }
            });
            // Error code 0 is reported at once, without waiting for the new load.
            onUnityAdError(0);
        }
    }

    private void showInter() {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdHelper.showInterstitial(ScApp.getMainActivity(), new GameAdShowListener() {
                    @Override
                    public void onShow() {
                        Log.i(TAG, "Interstitial show");
                        // The banner is hidden and a new Native instance hides the native ad for
                        // as long as the interstitial covers the screen.
                        Banner.hideTemp();
                        (new Native()).hideAd();
                        onUnityAdPresent();
                    }

                    @Override
                    public void onClose() {
                        Log.i(TAG, "Interstitial close");
                        // The banner is brought back on both close and show failure; a failure
                        // before onShow also calls showTemp.
                        onUnityAdDismissed();
                        Banner.showTemp();
                    }

                    @Override
                    public void onClick() {
                        Log.i(TAG, "Interstitial onClick");
                        onUnityAdClick();
                    }

                    @Override
                    public void onAdImpression() {
                        Log.i(TAG, "Interstitial onAdImpression");
                    }

                    @Override
                    public void onShowFailed(int errorCode, String message) {
                        Log.e(TAG, "Interstitial show fail " + errorCode + " " + message);
                        onUnityAdError(errorCode);
                        Banner.showTemp();
                    }
                });
            }
        });
    }

    /**
     * No preloading happens through this hook; loading is driven by AdPreload.
     */
    @Override
    public void handlePreload(String adId, int index, BaseAd.OnPreloadSuccess listener) {
    }
}
