/*
 * Starts the game ad SDK once per process and holds its settings. init checks the builder, updates
 * a launch marker in EncryptSP, starts analytics and sends an initStart event, then copies the
 * builder fields into this instance. It then sets up GameCoreInitializer and the event recorder,
 * queues the remaining setup on background executors and registers activity callbacks. Progress
 * states reach the main-thread uiHandler through sendState. loadUnitIds and loadAppKeys fill unit
 * IDs and app keys from server JSON, picking key names by AdConfigHelper.getAdSource, and the two
 * report methods send timing and count events through GameAnalytics.
 */
package com.transsion.gamead;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.core.CoreUtil;
import com.transsion.game.analytics.AnalyticsConfig;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.proguard.AdEventRecorder;
import com.transsion.gamead.proguard.AdLogger;
import com.transsion.gamead.proguard.AdSourceEvent;
import com.transsion.gamead.proguard.AdThreadPool;
import com.transsion.gamead.proguard.ActivityTracker;
import com.transsion.gamead.proguard.SdkInfo;
import com.transsion.gamecore.GameCoreInitializer;
import com.transsion.gamecore.statistics.AthenaHelper;
import com.transsion.gamecore.util.EncryptSP;
import com.transsion.gamecore.util.SingleThreadPoolUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class AdSdkManager {
    public static String adUnitPrefix = "";
    public static boolean initDone = false;
    /**
     * Bound to the main looper, so state messages posted from any thread are handled on the UI
     * thread.
     */
    public static final UiStateHandler uiHandler = new UiStateHandler(Looper.getMainLooper());
    public static InitListener initListener = null;

    public Application application;
    public boolean debuggable;
    public String env;
    public String appId;
    public String appKey;
    public String bannerUnitId;
    public String interstitialUnitId;
    public String rewardInterstitialUnitId;
    public String rewardUnitId;
    public String nativeUnitId;
    public String appOpenUnitId;
    public boolean totalSwitch;
    public List testDeviceIds;
    public Handler mainHandler;
    /**
     * Set by the first init call, even one that then fails the application check, so every later
     * call is rejected.
     */
    public volatile boolean initCalled;
    /**
     * -1 until init starts; init sets 100 and forwards it through sendState.
     */
    public volatile int initState = -1;
    public boolean testMode = false;
    public boolean sdkReady = false;

    /**
     * Init start time
     */
    public long startTime;

    public long adSourceConsumeTime = 0L;

    /**
     * Does nothing when no listener is set; otherwise wraps the state in a Bundle under the key
     * "state" and queues it on uiHandler. It is static synchronized, so calls from different
     * threads are serialised on the class.
     */
    public static synchronized void sendState(int state) {
        if (initListener != null) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("state",state);
            message.setData(bundle);
            uiHandler.sendMessage(message);
        }

    }

    public final void init(AdInitializer.Builder builder) {
        Log.i("GAD_Info", "Call init game ad sdk.");
        if (initCalled) {
            Log.e("GAD_Info", "You should not call init twice! Please check your code.");
            return;
        }
        // Marked before the null check, so a call with a null application still uses up the one
        // allowed init.
        initCalled = true;
        if (builder.getApplication() == null) {
            Log.e("GAD_Info", "Application must not be null!");
            return;
        }
        startTime = System.currentTimeMillis();
        initState = 100;
        sendState(initState);
        // EncryptSP must be initialised before any read or write below, and the AdConfigHelper
        // code also reads and writes through it.
        EncryptSP.init(builder.getApplication());

        // A missing entry reads as -1, so the stored value becomes 0 on the first init ever and 1
        // on every later one; reportInitCost reads it back.
        int firstLaunch = EncryptSP.getInt("first_launch",-1);
        if(-1 == firstLaunch){
            EncryptSP.putInt("first_launch",0);
        }
        else{
            EncryptSP.putInt("first_launch",1);
        }
        // CoreUtil must be ready before SdkVersionUtil.getVersion(CoreUtil.getContext()) is called
        // for the initStart event.
        CoreUtil.init(builder.getApplication());
        AdThreadPool.executor.execute(new ApplicationInitTask(builder.getApplication()));
        AnalyticsConfig.enableAthena = false;
        boolean test = false;
        // Analytics test mode requires the raw builder env to be exactly "test", and this check
        // runs before the empty env is defaulted to release below.
        if ("test".equals(builder.getEnv())) {
            test = true;
        }
        GameAnalytics.initTrack(new GameAnalytics.Builder(builder.getApplication()).setTest(test));

        SdkInfo.packageName = builder.getApplication().getPackageName();
        try {
            PackageInfo packageInfo = builder.getApplication().getPackageManager().getPackageInfo(SdkInfo.packageName, 0);
            SdkInfo.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The initStart event carries var_id only when AdConfigCallback has already saved an abHit
        // value from an earlier config response.
        Bundle bundle = new Bundle();
        bundle.putString("target", "gamead");
        bundle.putInt("version_type",2);
        bundle.putString("action", "initStart");
        bundle.putLong("session", SdkInfo.sessionId);
        bundle.putString("apkg", SdkInfo.packageName);
        bundle.putString("avn", SdkInfo.versionName);
        // 广告sdk版本
        bundle.putString("ad_ver", SdkVersionUtil.getVersion(CoreUtil.getContext()));
        String varId = EncryptSP.getString("key_var_id", "");
        if (!TextUtils.isEmpty(varId)) {
            bundle.putString("var_id", varId);
        }
        GameAnalytics.tracker(bundle);

        application = builder.getApplication();
        debuggable = builder.isDebuggable();
        // Only ever switches debug logging on; a non-debuggable build leaves an already enabled
        // AdLogger on.
        if (!AdLogger.debugEnabled) {
            AdLogger.debugEnabled = debuggable;
        }
        totalSwitch = builder.isTotalSwitch();
        // An existing handler is kept, so the handler given to GameCoreInitializer is never
        // replaced.
        if (null==mainHandler){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        String env = builder.getEnv();
        // A null or empty env defaults to release; any other value turns on testMode.
        if (TextUtils.isEmpty(env)) {
            env = "release";
        }
        if (!"release".equals(env)) { // 测试环境
            testMode=true;
            AdLogger.e("GAD_Info","Test mode!Please remember to switch to release when going online!");
        }
        this.env = env;

        // A null or empty list becomes the shared empty list; otherwise callers get a read-only
        // view of the builder's list.
        if (builder.getTestDeviceIds()==null||builder.getTestDeviceIds().isEmpty()) {
            this.testDeviceIds = Collections.emptyList();
        } else {
            this.testDeviceIds = Collections.unmodifiableList(builder.getTestDeviceIds());
        }

        AdLogger.i("GAD_Info",
                "Show sdk info, mode = 2"
                        +",version = "+ SdkVersionUtil.getVersion(application)
                        +",is debug = "+debuggable
                        +",env = "+this.env);

        // GameCoreInitializer is set up here, before the background tasks are queued; the config
        // code later reads appKey, application, mainThreadHandler and executor from it.
        GameCoreInitializer.init(new GameCoreInitializer.Builder(application)
                .setDebuggable(debuggable)
                .setEnv(this.env)
                .setMainThreadHandler(mainHandler));
        AdEventRecorder.INSTANCE.init(application);

        SingleThreadPoolUtil.execute(new ManagerInitTask(this));

        AthenaHelper.setSdkVersion(SdkVersionUtil.getVersion(builder.getApplication()));

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new BackgroundInitTask());

        ActivityTracker.registerCallbacks();


    }

    /**
     * Reports the milliseconds since init set startTime. For example, a start at 1000 and a call
     * at 3500 give 2500. The event also carries the first_launch marker (-1 if init never stored
     * it), sdkReady and adSourceConsumeTime.
     */
    public static void reportInitCost(AdSdkManager manager) {
        long duration = System.currentTimeMillis()-manager.startTime;
        GameAnalytics.tracker(new AdSourceEvent(
                duration,
                EncryptSP.getInt("first_launch",-1),
                manager.sdkReady,
                manager.adSourceConsumeTime
        ).params);
    }

    /**
     * Picks key names by ad source: 2 reads plain names, 3 the TopOn_ prefix, and 1 the HS_
     * prefix. Missing keys give empty strings from optString, and any other source value leaves
     * all six fields unchanged.
     */
    public final void loadUnitIds(JSONObject sources){
        int adSourceType = AdConfigHelper.getAdSource();
        if(adSourceType == 2){
            bannerUnitId = sources.optString("BannerUnitId");
            interstitialUnitId = sources.optString("InterstitialUnitId");
            rewardUnitId = sources.optString("RewardUnitId");
            nativeUnitId = sources.optString("NativeUnitId");
            appOpenUnitId = sources.optString("AppOpenUnitId");
            rewardInterstitialUnitId = sources.optString("RewardInterstitialUnitId");
        }
        else if(adSourceType==3){
            bannerUnitId = sources.optString("TopOn_BannerUnitId");
            interstitialUnitId = sources.optString("TopOn_InterstitialUnitId");
            rewardUnitId = sources.optString("TopOn_RewardUnitId");
            nativeUnitId = sources.optString("TopOn_NativeUnitId");
            appOpenUnitId = sources.optString("TopOn_AppOpenUnitId");
            rewardInterstitialUnitId = sources.optString("TopOn_RewardInterstitialUnitId");
        }
        else if(adSourceType == 1){
            bannerUnitId = sources.optString("HS_BannerUnitId");
            interstitialUnitId = sources.optString("HS_InterstitialUnitId");
            rewardUnitId = sources.optString("HS_RewardUnitId");
            nativeUnitId = sources.optString("HS_NativeUnitId");
            appOpenUnitId = sources.optString("HS_AppOpenUnitId");
            rewardInterstitialUnitId = sources.optString("HS_RewardInterstitialUnitId");
        }
    }

    public final void loadAppKeys(JSONObject keys){
        // appkey always goes to GameCoreInitializer, which AdConfigRequestTask sends as app_key;
        // only the TopOn branch also fills the separate appKey field.
        GameCoreInitializer.get().appKey = keys.optString("appkey");
        int adSourceType = AdConfigHelper.getAdSource();
        if(adSourceType == 2){
            appId = keys.optString("google_app_id");
        }
        else if(adSourceType == 3){
            appId = keys.optString("TopOn_app_id");
            appKey = keys.optString("TopOn_app_key");
        }
        else if(adSourceType == 1){
            appId = keys.optString("HS_app_id");
        }
        // Push keys are written only when tpush_appid is present; a missing tpush_appkey then
        // becomes an empty string.
        if (keys.has("tpush_appid")) {
            GameCoreInitializer.get().tpushAppId = keys.optString("tpush_appid");
            GameCoreInitializer.get().tpushAppKey = keys.optString("tpush_appkey");
        }
        AdLogger.d("GAD_Info", "Get the app key = " + GameCoreInitializer.get().appKey + ",appId = " + appId);
    }

    /**
     * Prefers the second argument: returns preferred unless it is null or empty, otherwise fallback.
     */
    public static String firstNonEmpty(String fallback, String preferred) {
        return !TextUtils.isEmpty(preferred) ? preferred : fallback;
    }

    /**
     * Keeps a persistent per-SDK init counter: 2 uses AdMobInitTimes and 1 uses HsInitTimes. Any
     * other value returns without counting or reporting.
     */
    public static void reportInitTimes(AdSdkManager manager,long interval,int firstLaunch, int adSource) {
        String counterKey = "";
        if (adSource == 2) {
            counterKey = "AdMobInitTimes";
        } else if (adSource == 1) {
            counterKey = "HsInitTimes";
        }
        if (TextUtils.isEmpty(counterKey)) return;
        int times = EncryptSP.getInt(counterKey, -1);
        // An unset counter reads -1 and starts at 1, and a stored 4 becomes 5. The new count is
        // saved, then reported with the interval and the firstLaunch flag.
        times = (-1 ==times) ? 1:times+1;
        EncryptSP.putInt(counterKey, times);
        GameAnalytics.tracker(new AdSourceEvent(interval, adSource, times, firstLaunch).params);
    }
}
