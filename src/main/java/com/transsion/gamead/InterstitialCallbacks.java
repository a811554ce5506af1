/*
 * Holds the load listener of the app's last interstitial load, so the automatic reload after a
 * close reports to the same listener.
 */
package com.transsion.gamead;

public final class InterstitialCallbacks {
    private static final InterstitialCallbacks instance = new InterstitialCallbacks();

    public GameAdLoadListener loadListener;

    public static InterstitialCallbacks getInstance() {
        return instance;
    }
}
