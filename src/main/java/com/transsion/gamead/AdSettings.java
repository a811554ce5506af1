/*
 * Read access to settings that init loaded into AdGlobals.instance.
 */
package com.transsion.gamead;

public final class AdSettings {

    private AdSettings() {
    }

    public static String getRewardInterstitialUnitId() {
        return AdGlobals.instance.rewardInterstitialUnitId;
    }
}
