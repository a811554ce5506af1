/*
 * Stand-in for the Hisavana SDK (an ad service, not rebuilt): the ad that is shown or clicked.
 */
package com.hisavana.common.bean;

public class TAdNativeInfo {
    public final String adUnitId;

    public TAdNativeInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
