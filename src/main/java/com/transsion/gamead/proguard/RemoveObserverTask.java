/*
 * Posted to the main thread once the config has loaded: removes the AdConfigObserver from
 * NetStateSync.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigObserver;
import com.transsion.gamecore.netstate.NetStateSync;

public final class RemoveObserverTask implements Runnable {
    public final AdConfigObserver observer;

    public RemoveObserverTask(AdConfigObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        NetStateSync.removeObserver(observer);
    }
}
