/*
 * Posted to the main thread when a config request fails: adds the AdConfigObserver to
 * NetStateSync, so a network change retries the request.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigObserver;
import com.transsion.gamecore.netstate.NetStateSync;

public final class ObserveConfigTask implements Runnable {
    public final AdConfigObserver observer;

    public ObserveConfigTask(AdConfigObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        NetStateSync.addObserver(observer);
    }
}
