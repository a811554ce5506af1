/*
 * Builds and sends the ad config request on a worker thread. run marks configStatus as loading and
 * fills an AdConfigRequest with app, device, locale, advertising ID and local offline config
 * version. It then encrypts the request with DataParse and reports a start event. Finally it
 * passes the request to RequestApi with an AdConfigCallback, which reports back through this
 * task's request event.
 */
package com.transsion.gamead.adconfig;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.transsion.core.CoreUtil;
import com.transsion.core.utils.AppUtil;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.bean.AdConfigRequest;
import com.transsion.gamead.proguard.AdLogger;
import com.transsion.gamead.proguard.SourceRequestEvent;
import com.transsion.gamecore.GameCoreInitializer;
import com.transsion.gamecore.bean.GcmEncryptResult;
import com.transsion.gamecore.httprequest.HostEnv;
import com.transsion.gamecore.httprequest.RequestApi;
import com.transsion.gamecore.util.DataParse;
import com.transsion.gamecore.util.EncryptSP;

import java.util.Locale;

import org.json.JSONObject;

public final class AdConfigRequestTask implements Runnable {

  public final SourceRequestEvent requestEvent;

  public AdConfigRequestTask(SourceRequestEvent requestEvent) {
    this.requestEvent = requestEvent;
  }

  @Override
  public final void run() {
    // Set first, so startConfigRequest calls made during this request see status 1 and do not
    // start another one.
    AdConfigHelper.configStatus = 1;
    GameCoreInitializer core = GameCoreInitializer.get();
    AdConfigRequest request = new AdConfigRequest();
    request.app_key = core.appKey;
    request.model = Build.MODEL;
    request.brand = Build.BRAND;
    String loggedGaid="";
    request.app_ver = ""+ AppUtil.getVersionName();
    request.app_pkg =  AppUtil.getPkgName();
    request.android_ver = Build.VERSION.SDK_INT + "";
    request.mcc = core.application.getResources().getConfiguration().mcc + "";
    request.lang = Locale.getDefault().getLanguage();
    request.version_name = "6.4.0.0";
    request.country_code = Locale.getDefault().getCountry();
    // The advertising ID lookup blocks, so it runs here off the main thread, and a failure leaves
    // an empty string. This first value is used only for the log below.
    try {
      loggedGaid = AdvertisingIdClient.getAdvertisingIdInfo(CoreUtil.getContext()).getId();
    } catch (Exception e) {

    }
    String gaid = "";
    try {
      gaid = AdvertisingIdClient.getAdvertisingIdInfo(CoreUtil.getContext()).getId();
    } catch (Exception e) {

    }
    // Only the value from this second lookup is sent.
    request.gaid = gaid;
    request.version_type = 2;
    if (!TextUtils.isEmpty(loggedGaid)) {
      AdLogger.d("GAD_Info", "Get the device gaid = "+loggedGaid);
    } else {
      AdLogger.w("GAD_Info", "Can not get the device gaid");
    }

    // 发送离线广告联盟数据到后台
    request.offVersion = -1;
    // offVersion stays -1 when no local offline config is stored or its JSON cannot be parsed;
    // otherwise it is the stored version.
    String offlineConfigStr = EncryptSP.getString("LocalAdConfigInfo","");
    if (!TextUtils.isEmpty(offlineConfigStr)) {
      try {
        JSONObject offJson = new JSONObject(offlineConfigStr);
        request.offVersion = offJson.optInt("version", -1);
      } catch (Exception e) {
        AdLogger.e("GAD_Info", "Can not get local ad conifg version.");
      }
    }

    String requestLog = "Request info = " + new Gson().toJson(request);
    if (AdLogger.secretLogEnabled) {
      Log.println(Log.INFO, "GAD_SECRET", requestLog);
    }

    GcmEncryptResult encryption = DataParse.requestFormat(request);
    // An encryption failure resets the status to 0 without calling any callback, so a later
    // startConfigRequest can try again.
    if (encryption == null) {
      AdConfigHelper.configStatus = 0;
      return;
    }
    if (requestEvent != null) {
      GameAnalytics.tracker(requestEvent.reportSourceRequest("start","").params);
    }

    AdLogger.d("GAD_Process", "Request sync service config. The base url = "+HostEnv.getHost());
    RequestApi.syncAdConfig(encryption.requestFormat,new AdConfigCallback(this));


  }
}
