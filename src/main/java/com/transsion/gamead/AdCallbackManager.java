/*
 * Holds the app's open-app ad listeners: the load listener AdHelper sets before a load and the
 * show listener it sets before a show. The open-app ads report through it; reportError tells the
 * load listener that a load failed.
 */
package com.transsion.gamead;

public final class AdCallbackManager {
    private static final AdCallbackManager instance = new AdCallbackManager();

    public OnOpenAppLoadListener openAppLoadListener;
    public OnOpenAppShowListener openAppShowListener;

    public static AdCallbackManager getInstance() {
        return instance;
    }

    public void reportError(int code, String message) {
        OnOpenAppLoadListener listener = openAppLoadListener;
        if (listener != null) {
            listener.onAdError(code, message);
        }
    }
}
