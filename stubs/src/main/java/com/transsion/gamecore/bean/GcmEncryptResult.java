/*
 * Stand-in for the SDK maker's game core library (not served by any registry): a formatted request,
 * the body that RequestApi sends.
 */
package com.transsion.gamecore.bean;

public final class GcmEncryptResult {
    public final String requestFormat;

    public GcmEncryptResult(String requestFormat) {
        this.requestFormat = requestFormat;
    }
}
