/*
 * The one concrete AdEventBuilder: each ad object creates one for its format ("open",
 * "interstitial", "reward", "rewardInterstitial", "banner", "native") and ad unit, and reuses it
 * for all of that ad's events.
 */
package com.transsion.gamead.proguard;

public final class AdFormatEvent extends AdEventBuilder {
    public AdFormatEvent(String adType, String adUnitId) {
        super();
        params.putString("target", "gamead");
        params.putInt("version_type", 2);
        params.putString("adType", adType);
        params.putString("adUnitId", adUnitId);
    }
}
