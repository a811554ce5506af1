/*
 * Stand-in for the Hisavana SDK (an ad service, not rebuilt): what the SDK tells of an ad event,
 * with the ad source that filled it.
 */
package com.hisavana.common.bean;

public class AdditionalInfo {
    private final String adUnitId;
    private final int source;

    public AdditionalInfo(String adUnitId, int source) {
        this.adUnitId = adUnitId;
        this.source = source;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getSource() {
        return source;
    }
}
