/*
 * Main init step, run on the SDK's single init thread after GameCoreInitializer is set up. It fills
 * the manager's app keys and unit ids from the local keys file, then loads the ad config: the
 * cached copy is parsed now, and the network request it queues runs on this same thread after
 * this task, so the request always carries the app key. It ends init: sdkReady, the initComplete
 * event (reportInitCost), initDone and state 200. Without a usable keys file it sends 400 with the
 * reason instead.
 */
package com.transsion.gamead;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.proguard.AdLogger;
import com.transsion.gamead.proguard.SourceRequestEvent;

import org.json.JSONObject;

public final class ManagerInitTask implements Runnable {
    public final AdSdkManager manager;

    public ManagerInitTask(AdSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        try {
            JSONObject file = ApplicationInitTask.keysFile.get();
            manager.loadAppKeys(file.getJSONObject("keys"));
            manager.loadUnitIds(file.getJSONObject("sources"));
        } catch (Exception e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            AdLogger.e("GAD_Info", "Init failed, can not read the local keys: " + cause);
            AdSdkManager.uiHandler.failReason = "Can not read the local keys file gamead_keys.json: " + cause.getMessage();
            synchronized (AdSdkManager.class) {
                manager.initState = 400;
                AdSdkManager.sendState(400);
            }
            return;
        }
        manager.adSourceConsumeTime = System.currentTimeMillis() - start;

        AdConfigHelper.getAdConfig(new SourceRequestEvent());

        manager.sdkReady = true;
        AdSdkManager.reportInitCost(manager);
        AdSdkManager.initDone = true;
        manager.mainHandler.post(AdHelper::runWaitingForInit);
        AdLogger.i("GAD_Info", "Game ad sdk init success.");
        // Under the lock AdInitializer.setInitListener takes, so a listener set meanwhile hears 200
        // exactly once.
        synchronized (AdSdkManager.class) {
            manager.initState = 200;
            AdSdkManager.sendState(200);
        }
    }
}
