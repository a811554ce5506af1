/*
 * Stand-in for the SDK maker's game core library (not served by any registry): formats a request
 * object as the JSON body the config server takes (Gson), or gives null when it can't.
 */
package com.transsion.gamecore.util;

import com.google.gson.Gson;
import com.transsion.gamecore.bean.GcmEncryptResult;

public final class DataParse {
    private DataParse() {
    }

    public static GcmEncryptResult requestFormat(Object request) {
        if (request == null) {
            return null;
        }
        try {
            return new GcmEncryptResult(new Gson().toJson(request));
        } catch (RuntimeException e) {
            GameSDKUtils.LOG.e("Can not format request: " + e);
            return null;
        }
    }
}
