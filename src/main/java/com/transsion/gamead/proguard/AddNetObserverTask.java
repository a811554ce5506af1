/*
 * Runnable that NativeAdLoader posts to the main thread while offline: it adds the loader's
 * NetStateObserver to NetStateSync.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamecore.netstate.NetStateSync;

public final class AddNetObserverTask implements Runnable {
    public final NativeAdLoader loader;
    public final NetStateObserver observer;

    public AddNetObserverTask(NativeAdLoader loader, NetStateObserver observer) {
        this.loader = loader;
        this.observer = observer;
    }

    @Override
    public void run() {
        AdLogger.info("GAD_Process", loader.adName + " add net state observer.");
        NetStateSync.addObserver(observer);
    }
}
