/*
 * Builds analytics parameters on BaseEvent's params for three ad-source stages, chosen by
 * constructor signature. "adSourceInit" carries timing, attempt count and result. "initComplete"
 * carries split timings, a persistent counter and config state, and "adSourceStart" carries just
 * the source type.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamecore.util.EncryptSP;

public final class AdSourceEvent extends BaseEvent{
    public AdSourceEvent(long consume, int adSourceType, int initTimes, int result) {
        super();
        params.putString("target", "gamead");
        params.putInt("version_type", 2);
        params.putString("action", "adSourceInit");
        params.putLong("consume", consume);
        params.putInt("initTimes", initTimes);
        params.putInt("adSourceType", adSourceType);
        params.putInt("result", result);
    }

    public AdSourceEvent(long consume, int firstLaunch, boolean result, long adSourceConsumeTime) {
        super();
        params.putString("target", "gamead");
        params.putInt("version_type", 2);
        params.putString("action", "initComplete");
        params.putInt("firstLaunch", firstLaunch);
        params.putLong("consume", consume);

        // Building this event has a side effect: it bumps a counter stored in EncryptSP, so the
        // first event ever reports 1, the next 2, and so on.
        int initTimes = EncryptSP.getInt("init_time", 0) + 1;
        EncryptSP.putInt("init_time", initTimes);
        params.putInt("initCompleteTime", initTimes);

        params.putLong("adSourceConsumeTime", adSourceConsumeTime);
        // The SDK's own share of the time, e.g. consume 1200 with adSourceConsumeTime 800 gives
        // 400.
        params.putLong("sdkConsumeTime", consume - adSourceConsumeTime);
        int adSourceType = AdConfigHelper.getAdSource();
        // For source type 3 the reported init result is always true, whatever result was passed.
        if (adSourceType == 3) {
            params.putBoolean("initResult", true);
        } else {
            params.putBoolean("initResult", result);
        }

        params.putInt("adSourceType", adSourceType);
        params.putInt("preloadHsState", EncryptSP.getInt("preload_hs", -401));
        params.putInt("configFrom", 3);
    }

    public AdSourceEvent(int adSourceType) {
        super();
        params.putString("target", "gamead");
        params.putInt("version_type", 2);
        params.putString("action", "adSourceStart");
        params.putInt("adSourceType", adSourceType);
    }
}
