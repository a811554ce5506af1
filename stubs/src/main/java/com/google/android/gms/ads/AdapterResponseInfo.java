/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the ad source that filled
 * a response.
 */
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adSourceId;

    public AdapterResponseInfo(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }
}
