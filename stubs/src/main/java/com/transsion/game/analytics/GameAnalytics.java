/*
 * Stand-in for the SDK maker's analytics library (not served by any registry): initTrack records
 * the app and test mode, and tracker writes each event with all its params to the log (tag
 * "GameAnalytics"), so a run shows every event the SDK sends.
 */
package com.transsion.game.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class GameAnalytics {
    private static final String TAG = "GameAnalytics";
    private static volatile boolean test;

    private GameAnalytics() {
    }

    public static void initTrack(Builder builder) {
        test = builder.test;
        Log.i(TAG, "initTrack app=" + builder.context.getPackageName() + " test=" + test);
    }

    @SuppressWarnings("deprecation")
    public static void tracker(Bundle params) {
        StringBuilder line = new StringBuilder(test ? "event(test)" : "event");
        for (String key : new TreeSet<>(params.keySet())) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }

    public static final class Builder {
        final Context context;
        boolean test;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTest(boolean test) {
            this.test = test;
            return this;
        }
    }
}
