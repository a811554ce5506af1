/*
 * Background init step: applies the local ad-source strategy (creating the LocalAdConfigCache
 * through updateLocalAdConfig), then reports the source it settled on: the adSourceStart event and
 * the per-source init counter (reportInitTimes, with the time since init started and the
 * first_launch flag).
 */
package com.transsion.gamead;

import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.proguard.AdSourceEvent;
import com.transsion.gamecore.util.EncryptSP;

public final class BackgroundInitTask implements Runnable {

    @Override
    public void run() {
        AdSdkManager manager = AdGlobals.instance;
        AdConfigHelper.updateLocalAdConfig();
        int source = AdConfigHelper.getAdSource();
        GameAnalytics.tracker(new AdSourceEvent(source).params);
        AdSdkManager.reportInitTimes(manager, System.currentTimeMillis() - manager.startTime,
                EncryptSP.getInt("first_launch", -1), source);
    }
}
