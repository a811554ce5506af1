/*
 * Runnable that a NetStateObserver runs when the network returns: it drops the observer from its
 * NativeAdLoader and loads the loader's ad again.
 */
package com.transsion.gamead.proguard;

public final class NetRecoveredTask implements Runnable {
    public final NetStateObserver observer;

    public NetRecoveredTask(NetStateObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        NativeAdLoader loader = observer.owner;
        AdLogger.info("GAD_Process", loader.adName + " network recovered, load ad again.");
        loader.removeNetStateObserver();
        loader.loadAd();
    }
}
