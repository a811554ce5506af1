/*
 * Observer that NativeAdLoader creates while the net state is -1. On each new state other than -1
 * it runs a NetRecoveredTask on the core executor, unless the loader is already loading. netState
 * holds the state when the observer was created.
 */
package com.transsion.gamead.proguard;

import androidx.lifecycle.Observer;

import com.transsion.gamecore.GameCoreInitializer;

/**
 * 网络状态监控任务。
 *
 */
public final class NetStateObserver implements Observer {
    public final NativeAdLoader owner;
    public final int netState;

    public NetStateObserver(NativeAdLoader owner, int netState) {
        this.owner = owner;
        this.netState = netState;
    }

    @Override
    public void onChanged(Object changed) {
        Integer newState = (Integer) changed;
        AdLogger.info("GAD_Process", owner.adName + " net state change " + newState);
        // Skipping while loading keeps a second load from starting on top of a running one.
        if (newState != -1 && !owner.loading) {
            GameCoreInitializer.get().executor.execute(new NetRecoveredTask(this));
        }
    }
}
