/*
 * Runnable that NativeAdLoader posts to the main thread: it removes a NetStateObserver from
 * NetStateSync.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamecore.netstate.NetStateSync;

public final class RemoveNetObserverTask implements Runnable {
    public final NetStateObserver observer;

    public RemoveNetObserverTask(NetStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        NetStateSync.removeObserver(observer);
    }
}
