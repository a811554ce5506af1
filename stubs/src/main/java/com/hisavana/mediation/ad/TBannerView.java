/*
 * Stand-in for the Hisavana SDK (an ad service, not rebuilt): a banner view. loadAd answers on the
 * main looper through the listener of the request body, read when the answer comes (so a cleared
 * listener hears nothing): the trigger, then a failure when the unit id is empty, else the load
 * and the banner's show (trigger show, impression, price). The ad source comes from the unit id.
 */
package com.hisavana.mediation.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.hisavana.common.bean.AdditionalInfo;
import com.hisavana.common.bean.TAdErrorCode;
import com.hisavana.common.bean.TAdNativeInfo;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.common.interfacz.TAdditionalListener;

public class TBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private TAdRequestBody requestBody;

    public TBannerView(Context context) {
        super(context);
    }

    public void setAdSize(int adSize) {
        // The stand-in draws no ad, so the size is not kept.
    }

    public void setBannerType(int bannerType) {
        // The stand-in draws no ad, so the type is not kept.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRequestBody(TAdRequestBody requestBody) {
        this.requestBody = requestBody;
    }

    public void loadAd() {
        final String unitId = adUnitId;
        handler.post(() -> {
            TAdditionalListener listener = requestBody == null ? null : requestBody.getAdditionalListener();
            if (listener == null) {
                return;
            }
            AdditionalInfo info = new AdditionalInfo(unitId, TextUtils.isEmpty(unitId) ? 0 : (unitId.hashCode() & 0xff));
            listener.onTrigger(info);
            if (TextUtils.isEmpty(unitId)) {
                listener.onLoadFailure(new TAdErrorCode(1, "ad unit id is empty"), info);
                return;
            }
            listener.onLoadSuccess(info);
            listener.onTriggerShow(info);
            listener.onShow(new TAdNativeInfo(unitId), info);
            listener.onShowed(info);
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
