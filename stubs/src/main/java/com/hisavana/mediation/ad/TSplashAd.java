/*
 * Stand-in for the Hisavana SDK (an ad service, not rebuilt): a splash ad of one ad unit that
 * reports to the additional listener of its request body. loadAd tells of the trigger, then
 * answers on the main looper: loaded, or a load failure when the unit id is empty; the ad's source
 * is the load's request number. showAd plays a loaded ad on the main looper as a user who watches
 * it and closes it: show triggered, shown, price, closed. A shown or destroyed ad is used up.
 */
package com.hisavana.mediation.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.common.interfacz.TAdditionalListener;

public class TSplashAd {
    private static int requests = 0;
    private final String adUnitId;
    private TAdRequestBody requestBody;
    private AdditionalInfo readyAd;

    public TSplashAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRequestBody(TAdRequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public void loadAd() {
        TAdditionalListener listener = requestBody.getAdditionalListener();
        AdditionalInfo info = new AdditionalInfo(adUnitId, ++requests);
        listener.onTrigger(info);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onLoadFailure(new TAdErrorCode(1, "The ad unit id is empty."), info);
            } else {
                readyAd = info;
                listener.onLoadSuccess(info);
            }
        });
    }

    public void showAd(Activity activity) {
        AdditionalInfo info = readyAd;
        if (info == null) {
            return;
        }
        readyAd = null;
        TAdditionalListener listener = requestBody.getAdditionalListener();
        listener.onTriggerShow(info);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onShow(new TAdNativeInfo(adUnitId), info);
            listener.onShowed(info);
            listener.onClosed(0);
        });
    }

    public void destroy() {
        readyAd = null;
    }
}
