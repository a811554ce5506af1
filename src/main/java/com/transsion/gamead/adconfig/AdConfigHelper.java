/*
 * Holds the ad configuration parsed from the server response and answers the SDK's switch, preload
 * and refresh queries from it. getAdConfig reads the cached response from memory or EncryptSP and
 * parses it into the static fields. It also queues a storage task that starts a network refresh
 * through startConfigRequest, which runs only while configStatus is 0. The config observer is
 * registered or removed under the "AdConfig" lock as requests fail or succeed. Float-ball settings
 * travel separately through FloatBallUpdateTask under ConfigLock.lock.
 */
package com.transsion.gamead.adconfig;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.transsion.core.CoreUtil;
import com.transsion.gamead.NetworkTypeUtil;
import com.transsion.gamead.bean.FloatBallConfig;
import com.transsion.gamead.proguard.AdLogger;
import com.transsion.gamead.proguard.AdThreadPool;
import com.transsion.gamead.proguard.ConfigLock;
import com.transsion.gamead.proguard.FloatBallUpdateTask;
import com.transsion.gamead.proguard.ObserveConfigTask;
import com.transsion.gamead.proguard.OfflineConfig;
import com.transsion.gamead.proguard.RemoveObserverTask;
import com.transsion.gamead.proguard.SourceRequestEvent;
import com.transsion.gamecore.GameCoreInitializer;
import com.transsion.gamecore.util.EncryptSP;
import com.transsion.gamecore.util.GameSDKUtils;
import com.transsion.gamecore.util.SingleThreadPoolUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigHelper {

  /**
   * AdConfigRequestTask.run sets this to 1; AdConfigCallback.end later sets it to 2 or 0, and a
   * failed encryption also sets it back to 0.
   */
  static volatile int configStatus = 0;// 0 未加载 1 加载中 2 加载完毕
  private static volatile AdConfigObserver configObserver;
  private static String cachedAdConfig;
  private static int adSource = 2;
  private static String adUnitConfig = "";

  private static int adSwitch = 1;
  private static int loadSwitch = 1;
  private static int bannerRefreshInterval = 0;
  private static final ArrayList preloadImageTypes = new ArrayList();
  private static final ArrayList preloadVideoTypes = new ArrayList();

  /**
   * Incremented after every finished request and never reset here; AdConfigCallback stops chaining
   * retries once it reaches 5.
   */
  static int retryCount = 0;
  public static volatile boolean adLoadingFlag = false;
  public static volatile boolean adInitFlag = false;
  /**
   * Set by TopOnInterstitialListener when a close starts the next load, so the interstitial
   * records that load under its preload type.
   */
  public static volatile boolean interstitialAutoLoading = false;
  public static volatile int safeTimeSeconds = 60;

  /**
   * Always stores and returns 2, replacing any value set by updateLocalAdConfig, so
   * getAdSourceName and loadUnitIds take the 2 branch.
   */
  public static int getAdSource() {
    adSource = 2;
    return adSource;
  }

  public static String getAdSourceName() {
    if (getAdSource() == 2) {
      return "admob";
    }
    if (getAdSource() == 3) {
      return "topon";
    }
    if (getAdSource() == 1) {
      return "hisavana";
    }
    return "not init";
  }

  public static String getAdUnitConfig(){
    return adUnitConfig;
  }

  /**
   * 总开关
   */
  public static boolean getAdSwitch() {
    return adSwitch == 1;
  }

  /**
   * 插屏广告是否可以自动预加载
   *
   * @return true 当前网络可以预加载，false不让预加载
   */
  public static boolean canInterstitialPreload() {
    // A loadSwitch of 2 allows preloading on any network. Otherwise preloadImageTypes lists
    // network labels that block it. A match with the current network gives false, and an empty
    // list allows preloading.
    if (loadSwitch == 2) {
      return true;
    }
    for (Object type : preloadImageTypes) {
      if (isCurrentNetwork((String) type)) {
        return false;
      }
    }
    return true;
  }

  /**
   * 激励视频是否可以自动预加载广告
   *
   * @return true 当前网络可以预加载，false不让预加载
   */
  public static boolean canRewardPreload() {
    // Same rule as canInterstitialPreload, using the preloadVideo labels.
    if (loadSwitch == 2) {
      return true;
    }
    for (Object type : preloadVideoTypes) {
      if (isCurrentNetwork((String) type)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns milliseconds, already scaled by getAdConfig: adRefresh 30 gives 30000, while
   * loadSwitch 2 forces 0.
   */
  public static int getBannerRefreshTime() {
    if (loadSwitch == 2) {
      return 0;
    } else {
      return bannerRefreshInterval;
    }
  }

  static void clearConfigObserver() {
    // String literals are interned, so this method and registerConfigObserver share one lock and
    // keep at most one observer reference.
    synchronized ("AdConfig") {
      if (configObserver != null) {
        AdConfigObserver observer = configObserver;
        configObserver = null;
        // The field is cleared before removal is posted to the main thread, so a later register
        // call can create a fresh observer.
        GameCoreInitializer.get().mainThreadHandler.post(new RemoveObserverTask(observer));
      }
    }
  }

  static boolean isConfigLoaded() {
    return configStatus != 0;
  }

  static void saveOfflineSettings(JSONObject json) {
    // "configs": {"offline_ad_enable": "1"}
    JSONObject configs = json.optJSONObject("configs");
    if (configs != null) {
      String offlineSwitch = configs.optString("offline_ad_enable");
      if (!TextUtils.isEmpty(offlineSwitch)) {
        // Only "1" or "0" change the stored flag; any other non-empty value keeps the previous
        // setting.
        if ("1".equals(offlineSwitch)) {
          EncryptSP.putBoolean("offline_ad_enable", true);
        } else if ("0".equals(offlineSwitch)) {
          EncryptSP.putBoolean("offline_ad_enable", false);
        }
      }
    }
    // safeTime defaults to 60 when absent, and zero or negative values are also stored as 60: for
    // example, -5 becomes 60.
    int safeSeconds = json.optInt("safeTime", 60);
    EncryptSP.putInt("offline_ad_delay_time", safeSeconds > 0 ? safeSeconds : 60);
  }

  static void registerConfigObserver() {
    synchronized ("AdConfig") {
      // A new observer is created and posted only when none is registered, so repeated failures do
      // not stack observers.
      if (configObserver == null) {
        AdConfigObserver observer = new AdConfigObserver();
        configObserver = observer;
        GameCoreInitializer.get().mainThreadHandler.post(new ObserveConfigTask(observer));
      }
    }
  }

  /**
   * Once a non-empty value is cached, it is returned without reading storage again, so later
   * saveAdConfig writes reach only EncryptSP.
   */
  private static synchronized String readCachedConfig() {
    if (TextUtils.isEmpty(cachedAdConfig)) {
      cachedAdConfig = EncryptSP.getString("sp.key.adconfig", null);
    }
    return cachedAdConfig;
  }

  /**
   * Returns null when nothing was stored; otherwise Gson builds the config from the saved JSON.
   */
  public static FloatBallConfig readFloatBallConfig() {
    String floatBallJson = EncryptSP.getString("sp.key.float_ball_config", null);
    if (floatBallJson == null) {
      return null;
    }
    return new Gson().fromJson(floatBallJson, FloatBallConfig.class);
  }

  static void saveAdConfig(String strConfig){
    // Throws if the caller already holds the class lock, which loadAdConfig and readCachedConfig
    // take.
    if(Thread.holdsLock(AdConfigHelper.class)){
      throw new IllegalStateException("即将进入堆栈溢出啦");
    }
    synchronized (AdConfigHelper.class){
      EncryptSP.putString("sp.key.adconfig",strConfig);
    }
  }

  public static void getAdConfig(SourceRequestEvent requestEvent) {
    if(Thread.holdsLock(AdConfigHelper.class)){
      throw new IllegalStateException("即将进入堆栈溢出啦");
    }

    // The stored float-ball config is sent with code 100 before the ad config is parsed;
    // AdConfigCallback uses 200 for fresh server data.
    FloatBallConfig floatBallConfig = readFloatBallConfig();
    synchronized (ConfigLock.lock){
      AdThreadPool.submit(new FloatBallUpdateTask(100,floatBallConfig));
    }

    // This also queues AdConfigStorageTask, so a network refresh may start while the cached copy
    // is parsed below.
    String strConfig = loadAdConfig(requestEvent);
    if (!TextUtils.isEmpty(strConfig)) {
      try {
        JSONObject json = new JSONObject(strConfig);

        AdLogger.d("GAD_Process", "Parse ad config data = "+strConfig);
        AdLogger.d("GAD_Info", "Update source type is "+ adSource);
        // getString and getInt throw when adSource, outOpen, loadOpen or adRefresh is missing. The
        // catch then keeps the fields already updated and leaves the later ones at their previous
        // values.
        adUnitConfig = json.getString("adSource");

        adSwitch = json.getInt("outOpen");
        loadSwitch = json.getInt("loadOpen");
        // 刷新间隔是秒数
        bannerRefreshInterval = 1000 * json.getInt("adRefresh");

        // 自动预加载图片开关
        JSONArray preloadImage = json.optJSONArray("preloadImage");
        // Entries are appended without clearing, so parsing twice repeats labels. The preload
        // checks are unaffected because they stop at the first match.
        if (preloadImage != null) {
          for (int i = 0; i < preloadImage.length(); i++) {
            preloadImageTypes.add(preloadImage.getString(i));
          }
        }

        // 自动预加载视频开关
        JSONArray preloadVideo = json.optJSONArray("preloadVideo");
        if (preloadVideo != null) {
          for (int i = 0; i < preloadVideo.length(); i++) {
            preloadVideoTypes.add(preloadVideo.getString(i));
          }
        }

      } catch (Exception e) {
        e.printStackTrace();
        AdLogger.e("GAD_Info", "Parse ad config error. The error message = "+e.getMessage());
      }
    } else {
      AdLogger.d("GAD_Info", "Load config in local.");
    }
  }

  /**
   * Leaves adSource unchanged when the offline config holds no source.
   */
  public static void updateLocalAdConfig() {

    // 更新当前广告源
    Integer sourceType = OfflineConfig.INSTANCE.adSourceType;
    if (sourceType != null) {
      adSource = sourceType;
    }
  }

  /**
   * Holds the class lock while reading, which is why getAdConfig and saveAdConfig refuse entry
   * while that lock is held.
   */
  private static synchronized String loadAdConfig(SourceRequestEvent requestEvent) {
     final String configInfo = readCachedConfig();
     SingleThreadPoolUtil.execute(new AdConfigStorageTask(requestEvent));
     GameSDKUtils.LOG.i("Get adconfig from storage is "+configInfo);
    return configInfo;
  }

  static void startConfigRequest(SourceRequestEvent requestEvent) {
    // Starts a request only when nothing is loaded or loading; a status of 1 or 2 makes this a
    // no-op.
    if (configStatus == 0) {
      AdThreadPool.executor.execute(new AdConfigRequestTask(requestEvent));
    }
  }

  /**
   * Compares the NetworkTypeUtil code with the label: codes 2 and 7 match "wifi", 6 matches "5G",
   * 5 "4G", 4 "3G" and 3 "2G". Any mismatch, including an unknown label, logs a warning and
   * returns false.
   */
  static boolean isCurrentNetwork(String type) {
    int networkType = NetworkTypeUtil.getNetworkType(CoreUtil.getContext());
    if ((networkType == 2 || networkType == 7) && type.equals("wifi")) {
      return true;
    }
    if (networkType == 6 && type.equals("5G")) {
      return true;
    }
    if (networkType == 5 && type.equals("4G")) {
      return true;
    }
    if (networkType == 4 && type.equals("3G")) {
      return true;
    }
    if (networkType == 3 && type.equals("2G")) {
      return true;
    }

    AdLogger.w("GAD_Process", "Poor network connectivity");
    return false;
  }
}
