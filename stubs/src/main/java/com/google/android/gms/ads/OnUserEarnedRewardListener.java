/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): told when the user has
 * earned the reward of an ad.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
