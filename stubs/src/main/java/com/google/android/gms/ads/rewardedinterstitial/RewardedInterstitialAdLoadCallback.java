/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): told of the result of a
 * rewarded interstitial load. Each event does nothing unless overridden.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
