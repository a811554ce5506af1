/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the reward an ad grants,
 * its type and amount.
 */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
