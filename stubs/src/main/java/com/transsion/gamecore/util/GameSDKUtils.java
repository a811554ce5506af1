/*
 * Stand-in for the SDK maker's game core library (not served by any registry): its logger, LOG,
 * writing to the Android log under the tag "GameSDK"; debug lines only when the core was
 * initialised as debuggable.
 */
package com.transsion.gamecore.util;

import android.util.Log;

public final class GameSDKUtils {
    public static final Logger LOG = new Logger();

    private GameSDKUtils() {
    }

    public static final class Logger {
        private static final String TAG = "GameSDK";
        public volatile boolean debuggable;

        public void d(String msg) {
            if (debuggable) {
                Log.d(TAG, msg);
            }
        }

        public void i(String msg) {
            Log.i(TAG, msg);
        }

        public void e(String msg) {
            Log.e(TAG, msg);
        }
    }
}
