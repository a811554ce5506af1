/*
 * Told of what happens to an open-app ad that is being shown.
 */
package com.transsion.gamead;

public interface OnOpenAppShowListener {
    void onAdShowed();
    void onAdDismissed();
    void onAdClicked();
    void onAdError(int errorCode, String message);
}
