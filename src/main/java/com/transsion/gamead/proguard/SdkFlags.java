/*
 * The SDK's switches. config.enabled decides what a failed ad load does: on, the ad retries it
 * itself; off, the failure goes straight to the app's listener.
 */
package com.transsion.gamead.proguard;

public final class SdkFlags {
    public static final SdkFlags config = new SdkFlags();

    public volatile boolean enabled = true;
}
