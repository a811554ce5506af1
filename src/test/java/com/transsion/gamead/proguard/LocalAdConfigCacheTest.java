/*
 * The local ad-source strategy: which configs are kept, each check, and when a hit applies.
 */
package com.transsion.gamead.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.transsion.gamead.AdSdkManager;
import com.transsion.gamead.TestRuns;
import com.transsion.gamecore.util.EncryptSP;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalAdConfigCacheTest {

    /**
     * Builds a config from a version number and the remaining JSON fields, then returns what was
     * stored under HitLocalAdConfig. If nothing is stored it returns "". For example, save(2,
     * rest) passes {"version":2,rest} to saveLocalAdConfig.
     */
    private static String save(int version, String rest) throws Exception {
        OfflineConfig.INSTANCE.saveLocalAdConfig(new JSONObject("{\"version\":" + version + "," + rest + "}"));
        return EncryptSP.getString("HitLocalAdConfig", "");
    }

    @Test
    public void strategyIsStoredCheckedAndAppliedByNetwork() throws Exception {
        // Waits for AdSdkManager.initDone before any config is saved, so every check below runs
        // against an initialized SDK.
        TestRuns.until(() -> AdSdkManager.initDone);
        String ok = "\"appkey\":[\"x\",\"LANSARA-TEST-APPKEY\"],\"country\":[\"all\"],\"hit\":100,";
        // With a listed appkey, country "all", hit 100 and nets "all", adSource 3 is kept as
        // adSourceType 3. A new LocalAdConfigCache reads back that same 3.
        assertEquals("{\"adSourceType\":3,\"networkType\":\"all\"}", save(1, ok + "\"adSource\":3,\"nets\":\"all\""));
        assertEquals(Integer.valueOf(3), new LocalAdConfigCache().adSourceType);
        // Not newer: the stored version 1 stays and is checked again.
        assertEquals("{\"adSourceType\":3,\"networkType\":\"all\"}", save(1, ok + "\"adSource\":1,\"nets\":\"ALL\""));
        // Each config from version 2 to 6 fails one check: an adSource of 4, nets "wifi", an
        // appkey that is not listed, a hit of 0, or an empty appkey list. A newer config that
        // fails a check empties the stored strategy to "".
        assertEquals("", save(2, ok + "\"adSource\":4,\"nets\":\"ALL\""));
        assertEquals("", save(3, ok + "\"adSource\":1,\"nets\":\"wifi\""));
        assertEquals("", save(4, "\"appkey\":[\"other\"],\"country\":[\"all\"],\"hit\":100,\"adSource\":1,\"nets\":\"Y\""));
        assertEquals("", save(5, "\"appkey\":[\"lansara-test-appkey\"],\"country\":[\"all\"],\"hit\":0,\"adSource\":1,\"nets\":\"Y\""));
        assertEquals("", save(6, "\"appkey\":[],\"country\":[\"all\"],\"hit\":100,\"adSource\":1,\"nets\":\"Y\""));
        // "Y" applies only while connected, "N" only while offline (Robolectric's network is up).
        save(7, ok + "\"adSource\":1,\"nets\":\"y\"");
        assertEquals(Integer.valueOf(1), new LocalAdConfigCache().adSourceType);
        save(8, ok + "\"adSource\":0,\"nets\":\"N\"");
        // The "N" config is saved but not applied while online, so adSourceType stays null.
        assertNull(new LocalAdConfigCache().adSourceType);
    }
}
