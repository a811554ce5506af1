/*
 * Runs on the main thread once the float-ball page has loaded: sends the messages queued for it
 * to the page through the controller's bridge, in order.
 */
package com.transsion.gamead.proguard;

import java.util.ArrayList;

public final class PendingMessagesTask implements Runnable {
    public final FloatBallBridgeListener listener;
    public final ArrayList messages;

    public PendingMessagesTask(FloatBallBridgeListener listener, ArrayList messages) {
        this.listener = listener;
        this.messages = messages;
    }

    @Override
    public void run() {
        for (Object message : messages) {
            listener.owner.bridge.send((String) message);
        }
    }
}
