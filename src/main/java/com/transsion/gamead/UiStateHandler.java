/*
 * Delivers init states on the main thread. Each message carries its state under "state"; it goes
 * to AdSdkManager.initListener (the one set when the message is handled) with its text: 100
 * "initializing", 200 "success", 400 the reason the init task left in failReason.
 */
package com.transsion.gamead;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.transsion.gamead.proguard.AdLogger;

public final class UiStateHandler extends Handler {
    /**
     * Set by the init task that gives up, before it sends 400.
     */
    public volatile String failReason = "";

    public UiStateHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        int state = msg.getData().getInt("state");
        AdLogger.i("GAD_Info", "Init state = " + state);
        InitListener listener = AdSdkManager.initListener;
        if (listener == null) {
            return;
        }
        if (state == 100) {
            listener.onStateChange(state, "initializing");
        } else if (state == 200) {
            listener.onStateChange(state, "success");
        } else {
            listener.onStateChange(state, failReason);
        }
    }
}
