/*
 * Stand-in for the SDK maker's game core library (not served by any registry): keeps the SDK
 * version that its Athena reports carry.
 */
package com.transsion.gamecore.statistics;

public final class AthenaHelper {
    public static volatile String sdkVersion;

    private AthenaHelper() {
    }

    public static void setSdkVersion(String version) {
        sdkVersion = version;
    }
}
