/*
 * Gives the name prefix the SDK puts before its ad names (AdSdkManager.adUnitPrefix).
 */
package com.transsion.gamead;

public final class AdNameProvider {

    private AdNameProvider() {
    }

    public static String getAdName() {
        return AdSdkManager.adUnitPrefix;
    }
}
