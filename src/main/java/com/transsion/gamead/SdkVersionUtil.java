/*
 * The ad SDK's own version, reported in the initStart event and to AthenaHelper; the config
 * request sends the same value as version_name.
 */
package com.transsion.gamead;

import android.content.Context;

public final class SdkVersionUtil {
    private SdkVersionUtil() {
    }

    public static String getVersion(Context context) {
        return "6.4.0.0";
    }
}
