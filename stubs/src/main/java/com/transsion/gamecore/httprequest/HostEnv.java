/*
 * Stand-in for the SDK maker's game core library (not served by any registry): the config server's
 * base URL, taken from the system property "gamead.config.host" (e.g. http://127.0.0.1:PORT);
 * empty when it is not set.
 */
package com.transsion.gamecore.httprequest;

public final class HostEnv {
    private HostEnv() {
    }

    public static String getHost() {
        return System.getProperty("gamead.config.host", "");
    }
}
