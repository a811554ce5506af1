/*
 * Stand-in for the TopOn (AnyThink) SDK (an ad service, not rebuilt): the reward video of one
 * placement. load answers on the main looper: loaded, or a load failure when the placement id is
 * empty; the ad's network id is the load's request number. show plays a ready ad on the main looper
 * as a user who watches it to the end and closes it: play start, play end, reward, closed. A shown
 * ad is used up.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private static int requests = 0;
    private final String placementId;
    private ATRewardVideoListener listener;
    private int readyAd = 0;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        int n = ++requests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "The placement id is empty."));
            } else {
                readyAd = n;
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return readyAd != 0;
    }

    public void show(Activity activity) {
        if (readyAd == 0) {
            return;
        }
        ATAdInfo info = new ATAdInfo(readyAd);
        readyAd = 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
