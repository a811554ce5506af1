/*
 * Told of the result of an open-app ad load.
 */
package com.transsion.gamead;

public interface OnOpenAppLoadListener {
    void onAdLoaded();
    void onAdError(int errorCode, String message);
}
