/*
 * Stand-in for the SDK maker's game core library (not served by any registry): the SDK's key-value
 * store, kept in the app's SharedPreferences file "gamecore_sp". init must run before any get/put.
 */
package com.transsion.gamecore.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptSP {
    private static volatile SharedPreferences prefs;

    private EncryptSP() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("gamecore_sp", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
