/*
 * Base for native ad loading that handles failures. Subclasses implement loadAd, and onLoadFailed
 * either schedules RetryLoadTask after 10 seconds or gives up and tells the GameAdLoadListener.
 * While the net state is -1 it keeps at most one NetStateObserver, added and removed through
 * main-thread posts, so loading can resume once the network returns.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamecore.GameCoreInitializer;
import com.transsion.gamecore.netstate.NetStateSync;

public abstract class NativeAdLoader {
    public final String adName = "GameNativeAd";
    public GameAdShowListener showListener;
    public GameAdLoadListener loadListener;
    public int loadFailCount = 0;
    public boolean loading = false;

    public final RetryLoadTask retryTask = new RetryLoadTask(this);

    public abstract void loadAd();

    public final void onLoadFailed(int code, String msg) {
        loadFailCount++;
        // Gives up on the third failure (3 > 2), or at once when the net state is -1. The first
        // and second failures retry after 10000 ms, and loadFailCount is never reset here.
        if (loadFailCount > 2 || NetStateSync.getNetState() == -1) {
            GameAdLoadListener listener = loadListener;
            if (listener != null) {
                listener.onAdFailedToLoad(code, msg);
            }
            AdLogger.info("GAD_Process", "Load ad fail too times, stop to load " + adName);
        } else {
            AdLogger.info("GAD_Process", adName + " Ad load failed, try after 10000 try times " + loadFailCount);
            GameCoreInitializer.get().mainThreadHandler.postDelayed(retryTask, 10000L);
        }
        // Cleared in both branches so a NetStateObserver may start a new load.
        loading = false;
        addNetStateObserver();
    }

    /**
     * Volatile, and only read or written while holding this loader's lock.
     */
    public volatile NetStateObserver netStateObserver;

    private void addNetStateObserver() {
        //  监听网络状态，如果之前没网络，等网络恢复需要立即重新加载
        synchronized (this) {
            // Added only when offline and only once; later calls return while an observer exists.
            if (NetStateSync.getNetState() != -1) {
                return;
            }
            if (netStateObserver != null) {
                AdLogger.info("GAD_Process", adName + " addNetStateObserver()-> ever add observer");
                return;
            }
            int netState = NetStateSync.getNetState();
            NetStateObserver observer = netStateObserver = new NetStateObserver(this, netState);
            GameCoreInitializer.get().mainThreadHandler.post(new AddNetObserverTask(this, observer));
        }
    }

    public final void removeNetStateObserver() {
        synchronized (this) {
            NetStateObserver observer = netStateObserver;
            if (observer == null) {
                AdLogger.info("GAD_Process", "Never add net observer.");
                return;
            }
            // Cleared under the lock before the removal is posted, so a later addNetStateObserver
            // can create a fresh observer.
            netStateObserver = null;
            GameCoreInitializer.get().mainThreadHandler.post(new RemoveNetObserverTask(observer));
        }
    }
}
