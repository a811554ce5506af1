/*
 * Sets up the ad SDK when handed the Application: it picks debug, staging or release settings from
 * ScApp, installs the init listener from AdPreload that starts preloading, and watches activity
 * starts to show a loaded open-app ad when a main activity comes back to the foreground. A static
 * cold-launch flag makes the first activity start of the process be skipped, so the open-app ad
 * only appears on later starts. Any Context other than an Application is ignored.
 */
package com.lansara.platform.transsion.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.inter.BaseAdInit;
import com.lansara.core.utils.JSONUtils;
import com.lansara.core.utils.Utils;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdInitializer;
import com.transsion.gamead.OnOpenAppShowListener;

import java.util.Arrays;
import java.util.List;

public class AdInit implements BaseAdInit {
    private static final String TAG = AdInit.class.getSimpleName();

    /**
     * Static and never set back to true, so it is consumed by the first onActivityStarted of the
     * process, whichever activity that is.
     */
    private static boolean isColdLaunch = true; // Cold start, skipped on the first start

    public AdInit() { }

    @Override
    public void init(Context context) {
        // An Activity or any other Context falls through with no SDK setup and no lifecycle
        // callbacks.
        if (context instanceof Application) {
            Application application = (Application)context;
            AdInitializer.Builder builder = new AdInitializer.Builder(application);

            // Debug wins over staging; only the debug branch selects the "test" environment and
            // turns on SDK debugging.
            if (ScApp.isDebug()) {
                Utils.showToast(context, "广告Debug模式");
                builder.setDebuggable(true).setEnv("test");
            }
            else if (ScApp.isStaging()) {
                // Device IDs come from the "test_device_ids" key of the platform info; if it is
                // absent or empty, staging configures the same as release.
                List<String> testDeviceIds = JSONUtils.getStringList(ScApp.getPlatformInfo(), "test_device_ids", null);
                if (testDeviceIds != null && !testDeviceIds.isEmpty()) {
                    Utils.showToast(context, "广告测试模式");
                    Log.i(TAG, "添加测试设备ID：" + Arrays.toString(testDeviceIds.toArray()));
                    builder.setTestDeviceIds(testDeviceIds);
                }
                builder.setDebuggable(false).setEnv("release");
            }
            else
                builder.setDebuggable(false).setEnv("release");

            builder.setTotalSwitch(true); // 设置广告总开关
            AdInitializer.init(builder);

            // Interstitial, reward and native preloading starts from the init listener installed
            // here, not directly from init.
            AdPreload.initAdListener(context);

            // app is in background or foreground
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                private int startedActivities = 0; // started and not yet stopped

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    Log.d(TAG,"onActivityStarted:" + activity.getLocalClassName());

                    // Another activity of the app is still started: in-app navigation, not a
                    // return to the foreground.
                    if (startedActivities++ > 0)
                        return;

                    // 跳过冷启动
                    if (isColdLaunch) {
                        // Example: launch starts MainPortraitActivity, which only clears the flag;
                        // when the user leaves and returns, its next start can show the ad.
                        isColdLaunch = false;
                        return;
                    }

                    // 在app进入前台时，展示已加载完成的开屏广告
                    if ((activity.getLocalClassName().contains("MainPortraitActivity")
                            || activity.getLocalClassName().contains("MainLandscapeActivity"))
                            && AdHelper.isOpenAppAdReady()) {
                        // Matching is by substring of the local class name, and nothing is shown
                        // unless the SDK already reports an open-app ad as loaded.
                        Log.d(TAG,"冷启动，显示开屏");
                        // Posted to the main handler, so the ad is shown after onActivityStarted
                        // has returned.
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AdHelper.showAppOpenAd(activity, new OnOpenAppShowListener() {
                                    @Override
                                    public void onAdShowed() {
                                        Log.d("GAD_Open", "开屏广告展示成功");
                                    }

                                    @Override
                                    public void onAdDismissed() {
                                        Log.d("GAD_Open", "开屏广告关闭");
                                    }

                                    @Override
                                    public void onAdClicked() {
                                        Log.d("GAD_Open", "开屏广告点击");
                                    }

                                    @Override
                                    public void onAdError(int errorCode, String message) {
                                        // Show errors are only logged; no new open-app load is
                                        // started here.
                                        Log.e(TAG,"onAdError: 开屏广告展示错误：错误码= " + errorCode + "，错误信息=" + message);
                                    }
                                });
                            }
                        });
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    startedActivities--;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }
}
