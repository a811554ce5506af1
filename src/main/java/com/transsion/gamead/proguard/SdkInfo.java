/*
 * The host app's identity for the SDK's events: package and version name (set by init), and a
 * session id fixed once per process.
 */
package com.transsion.gamead.proguard;

public final class SdkInfo {
    public static String packageName = "";
    public static String versionName = "";
    public static final long sessionId = System.currentTimeMillis();

    private SdkInfo() {
    }
}
