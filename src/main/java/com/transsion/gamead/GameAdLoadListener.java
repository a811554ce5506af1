/*
 * Told of the result of an ad load.
 */
package com.transsion.gamead;

public interface GameAdLoadListener {
    void onAdLoaded();
    void onAdFailedToLoad(int errorCode, String message);
}
