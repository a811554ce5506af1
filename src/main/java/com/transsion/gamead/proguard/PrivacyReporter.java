/*
 * Sends one privacy-related event (target, action, and the result and detail when given) through
 * GameAnalytics.
 */
package com.transsion.gamead.proguard;

import android.os.Bundle;

import com.transsion.game.analytics.GameAnalytics;

public final class PrivacyReporter {

    private PrivacyReporter() {
    }

    public static void report(String target, String action, String result, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString("target", target);
        bundle.putInt("version_type", 2);
        bundle.putString("action", action);
        if (result != null) {
            bundle.putString("result", result);
        }
        if (detail != null) {
            bundle.putString("detail", detail);
        }
        GameAnalytics.tracker(bundle);
    }
}
