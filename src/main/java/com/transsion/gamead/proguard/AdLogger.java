/*
 * The SDK's logger. Its callers use two sets of names for the same levels: d/i/w/e and
 * debug/info/warn/error. Debug lines are written only while debugEnabled is on (AdSdkManager turns
 * it on for a debuggable build); the other levels while logEnabled is on. secretLogEnabled lets
 * the config request print its full body.
 */
package com.transsion.gamead.proguard;

import android.util.Log;

public final class AdLogger {
    public static volatile boolean debugEnabled = false;
    public static volatile boolean logEnabled = true;
    public static volatile boolean secretLogEnabled = false;

    private AdLogger() {
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (logEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
