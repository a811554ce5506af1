/*
 * Holds the process's one AdSdkManager: AdInitializer.init starts it, and the rest of the SDK reads
 * its application, settings and unit ids from here.
 */
package com.transsion.gamead;

public final class AdGlobals {
    public static final AdSdkManager instance = new AdSdkManager();

    private AdGlobals() {
    }
}
