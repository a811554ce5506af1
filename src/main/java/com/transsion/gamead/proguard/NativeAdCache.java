/*
 * The cache of native ads kept under an ad name. No native ad is ever delivered here, so it only
 * holds the name.
 */
package com.transsion.gamead.proguard;

public final class NativeAdCache {
    public final String adName;

    public NativeAdCache(String adName) {
        this.adName = adName;
    }
}
