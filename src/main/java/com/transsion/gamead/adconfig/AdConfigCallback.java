/*
 * Handles the response to the config request sent by AdConfigRequestTask. successful records
 * whether data arrived, stores the A/B and offline settings, reports the source type, saves the
 * raw response and rebuilds the float-ball config. end then sets configStatus from that flag,
 * swaps the config observer and may chain another request. unsuccessful logs the failure and sends
 * a privacy failure report.
 */
package com.transsion.gamead.adconfig;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.bean.FloatBallConfig;
import com.transsion.gamead.proguard.AdLogger;
import com.transsion.gamead.proguard.AdThreadPool;
import com.transsion.gamead.proguard.ConfigLock;
import com.transsion.gamead.proguard.FloatBallUpdateTask;
import com.transsion.gamead.proguard.OfflineConfig;
import com.transsion.gamead.proguard.PrivacyReporter;
import com.transsion.gamecore.bean.EncryptCB;
import com.transsion.gamecore.netstate.NetStateSync;
import com.transsion.gamecore.util.EncryptSP;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfigCallback extends EncryptCB {

  public final AdConfigRequestTask requestTask;
  /**
   * Set only by successful and read by end, so a success counts only if successful ran before end.
   */
  public boolean dataReceived;

  public AdConfigCallback(AdConfigRequestTask task) {
    this.requestTask = task;
  }

  @Override
  public final void end(int code, boolean isSuccess) {
    // Counted on every finish, success or not.
    ++AdConfigHelper.retryCount;
    // Received data marks the config as loaded and drops the observer. Otherwise the status
    // returns to 0 and the observer is registered for a later attempt.
    AdConfigHelper.configStatus = dataReceived ? 2 : 0;
    if (dataReceived) {
      AdConfigHelper.clearConfigObserver();
      if (!isSuccess && requestTask.requestEvent != null) {
        GameAnalytics.tracker(requestTask.requestEvent.reportSourceRequest("data_error","").params);
      }
    } else {
      AdConfigHelper.registerConfigObserver();
      if (requestTask.requestEvent != null){
        GameAnalytics.tracker(requestTask.requestEvent.reportSourceRequest("net_error","").params);
      }
    }
    // After a success configStatus is 2, so startConfigRequest does nothing. The chain continues
    // only after failures, until retryCount reaches 5, and not while NetStateSync reports -1.
    if (AdConfigHelper.retryCount < 5 && NetStateSync.getNetState() != -1) {
      AdConfigHelper.startConfigRequest(requestTask.requestEvent);
    }
  }

  @Override
  public final void successful(boolean isSuccess, int code, String body) {
    AdLogger.d("GAD_Process", "Service data = "+body);
    if (isSuccess) {
      dataReceived = true;
    }
    if (isSuccess && body != null) {

      // Without a request event, the A/B id, the offline settings and the source report are all
      // skipped.
      if (requestTask.requestEvent != null) {
          try {
            JSONObject json = new JSONObject(body);
            String varId = json.optString("abHit");
            // Saved for the var_id of later initStart events; an empty value or the literal text
            // "null" is ignored.
            if (!TextUtils.isEmpty(varId) && !varId.equals("null")) {
              EncryptSP.putString("key_var_id",varId);
            }
            AdConfigHelper.saveOfflineSettings(json);
            JSONObject jsonOffline = json.optJSONObject("offline");
            if (jsonOffline == null) {
              AdLogger.w("GAD_Info", "Can not get offline config.");
            } else {
              OfflineConfig.INSTANCE.saveLocalAdConfig(jsonOffline);
            }

            int sourceType = json.optInt("sourceType", -1);
            AdLogger.i("GAD_Process", "Get the ad source from cloud is = "+sourceType);
            String eventType = "hisavana";
            if (sourceType == 2) {
              eventType = "admob";
            }else if(sourceType == 3) {
              eventType = "topon";
            }else if (sourceType == -1) {
              eventType = "unknown";
            }
            // Reported before privacySwitch is read; if that key is missing, getInt throws and
            // only the privacy report is lost.
            GameAnalytics.tracker(requestTask.requestEvent.reportSourceRequest("success",eventType).params);
            // 隐私协议埋点
            PrivacyReporter.report("privacy", "request", "success",String.valueOf(json.getInt("privacySwitch")));

          } catch (Exception e) {
            AdLogger.e("GAD_Info", "Can not parse data from service. Error message = "+e.getMessage());
          }
      }

      // The raw response is saved even when the parsing above failed.
      AdConfigHelper.saveAdConfig(body);

      try {
        JSONObject jsonObject = new JSONObject(body);
        JSONObject configJson = jsonObject.has("configs") ? jsonObject.getJSONObject("configs") : null;
        JSONObject htmlJson = jsonObject.has("htmls") ? jsonObject.getJSONObject("htmls") : null;
        // Both configs and htmls must exist; otherwise the stored float-ball config is left as it
        // is.
        if (configJson == null || htmlJson == null) {
          return;
        }
        Iterator<String> htmlIterator = htmlJson.keys();
        while (htmlIterator.hasNext()) {
          String key = htmlIterator.next();
          // Entries from htmls overwrite configs entries with the same key before Gson maps them.
          configJson.put(key, htmlJson.get(key));
        }
        FloatBallConfig ballConfig = new Gson().fromJson(configJson.toString(), FloatBallConfig.class);

        // Code 200 marks server data, against 100 for the stored copy in getAdConfig; the merged
        // JSON is then stored for the next start.
        synchronized (ConfigLock.lock){
          AdThreadPool.submit(new FloatBallUpdateTask(200,ballConfig));
        }

        EncryptSP.putString("sp.key.float_ball_config", configJson.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }

    }
  }

  @Override
  public final void unsuccessful(int code, String errorMsg, String body) {
    super.unsuccessful(code,errorMsg,body);
    AdLogger.w("GAD_Process", "Request cloud config error, the message = "+errorMsg+" body = "+body);
    // 隐私协议埋点
    PrivacyReporter.report("privacy", "request", "fail",errorMsg);
  }
}
