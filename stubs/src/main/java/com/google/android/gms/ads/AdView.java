/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a banner view. loadAd
 * answers on the main looper: a failure when the unit id is empty; else a response (its id built
 * from the unit id and a request counter), the load, the impression and a paid event with its
 * value. destroy drops answers still pending.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidEventListener;
    private ResponseInfo responseInfo;
    private int requests;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // The stand-in draws no ad, so the size is not kept.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidEventListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        final String unitId = adUnitId;
        final int number = ++requests;
        handler.post(() -> {
            if (adListener == null) {
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
                return;
            }
            responseInfo = new ResponseInfo(unitId + "#" + number,
                    new AdapterResponseInfo(String.valueOf(unitId.hashCode() & 0x7fffffff)));
            adListener.onAdLoaded();
            adListener.onAdImpression();
            if (paidEventListener != null) {
                paidEventListener.onPaidEvent(new AdValue("USD", 1000L, 1));
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
