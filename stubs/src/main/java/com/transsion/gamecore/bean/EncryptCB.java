/*
 * Stand-in for the SDK maker's game core library (not served by any registry): the callback of a
 * request. successful gets an HTTP 200 answer, unsuccessful any other status or an IO error
 * (code -1), and end always comes last with the status and whether it succeeded.
 */
package com.transsion.gamecore.bean;

import com.transsion.gamecore.util.GameSDKUtils;

public abstract class EncryptCB {
    public abstract void successful(boolean isSuccess, int code, String body);

    public void unsuccessful(int code, String errorMsg, String body) {
        GameSDKUtils.LOG.e("Request failed, code = " + code + ", error = " + errorMsg);
    }

    public abstract void end(int code, boolean isSuccess);
}
