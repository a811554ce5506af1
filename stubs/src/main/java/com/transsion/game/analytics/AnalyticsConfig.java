/*
 * Stand-in for the SDK maker's analytics library (not served by any registry): its global switch
 * for the Athena reporting channel, which the SDK turns off.
 */
package com.transsion.game.analytics;

public final class AnalyticsConfig {
    public static volatile boolean enableAthena = true;

    private AnalyticsConfig() {
    }
}
