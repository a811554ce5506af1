/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a rewarded interstitial ad.
 * load answers on the main looper with an ad whose response id is built from the unit id and a
 * request counter, or fails when the unit id is empty. show plays the ad on the main looper as a
 * user who watches it to the end and closes it: shown, impression, a paid event with the ad's
 * value, the reward, dismissed.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd {
    private static int requests = 0;
    private final int request;
    private final ResponseInfo responseInfo;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    private RewardedInterstitialAd(int request, ResponseInfo responseInfo) {
        this.request = request;
        this.responseInfo = responseInfo;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        int n = ++requests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
            } else {
                loadCallback.onAdLoaded(new RewardedInterstitialAd(n, new ResponseInfo(adUnitId + "-" + n, new AdapterResponseInfo(String.valueOf(n)))));
            }
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback contentCallback = callback;
        OnPaidEventListener paid = paidListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) {
                contentCallback.onAdShowedFullScreenContent();
                contentCallback.onAdImpression();
            }
            if (paid != null) {
                paid.onPaidEvent(new AdValue("USD", 1000L * request, 1));
            }
            rewardListener.onUserEarnedReward(new RewardItem("reward", 1));
            if (contentCallback != null) {
                contentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
