/*
 * Stand-in for the TopOn (AnyThink) SDK (an ad service, not rebuilt): a splash ad of one placement.
 * loadAd answers on the main looper: loaded, or no ad when the placement id is empty; the ad's
 * network id is the load's request number. show plays a ready ad into the container on the main
 * looper as a user who watches it and closes it: shown, dismissed. A shown ad is used up.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private static int requests = 0;
    private final String placementId;
    private final ATSplashAdListener listener;
    private int readyAd = 0;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        int n = ++requests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onNoAdError(new AdError("4001", "The placement id is empty."));
            } else {
                readyAd = n;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return readyAd != 0;
    }

    public void show(Activity activity, ViewGroup container) {
        if (readyAd == 0) {
            return;
        }
        ATAdInfo info = new ATAdInfo(readyAd);
        readyAd = 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow(info);
            listener.onAdDismiss(info);
        });
    }
}
