/*
 * The config request sent to the config server stand-in and what its answer sets.
 */
package com.transsion.gamead.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.transsion.gamead.TestRuns;
import com.transsion.gamead.proguard.AdLogger;
import com.transsion.gamead.proguard.SourceRequestEvent;
import com.transsion.gamecore.util.EncryptSP;

import configserver.ConfigServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AdConfigRequestTest {

    /**
     * Port 0 lets the server pick a free port; the returned port then goes into the
     * gamead.config.host property, so the SDK's config requests reach this local server, which
     * answers from stubs/config-server.json.
     */
    @BeforeClass
    public static void startConfigServer() throws Exception {
        int port = ConfigServer.start(0, Paths.get("stubs/config-server.json"));
        System.setProperty("gamead.config.host", "http://127.0.0.1:" + port);
        // Turns on the GAD_SECRET log, where the request body shows up for the test to read.
        AdLogger.secretLogEnabled = true;
    }

    @Test
    public void initFetchesTheConfigAndAppliesItsAnswer() throws Exception {
        // Waits for configStatus 2, the same value the retry test waits for once a working server
        // has answered.
        TestRuns.until(() -> AdConfigHelper.configStatus == 2);
        String sent = TestRuns.log("GAD_SECRET");
        // The first request carries the app key read from the keys file and offVersion -1, as no
        // offline config has been stored yet.
        assertTrue(sent, sent.contains("\"app_key\":\"lansara-test-appkey\"") && sent.contains("\"offVersion\":-1"));
        assertEquals("ab-lansara-1", EncryptSP.getString("key_var_id", ""));
        assertTrue(EncryptSP.getBoolean("offline_ad_enable", false));
        assertEquals(60, EncryptSP.getInt("offline_ad_delay_time", 0));
        // The answer's values end up in EncryptSP: variant id, offline switch and delay, the hit
        // local config, the float ball config and abHit inside the cached ad config.
        assertEquals("{\"adSourceType\":2,\"networkType\":\"ALL\"}", EncryptSP.getString("HitLocalAdConfig", ""));
        JSONObject ball = new JSONObject(EncryptSP.getString("sp.key.float_ball_config", "{}"));
        assertEquals("1", ball.getString("floatBallSwitch"));
        assertEquals("/floatball", ball.getString("floatBallUrl"));
        assertEquals("ab-lansara-1", new JSONObject(EncryptSP.getString("sp.key.adconfig", "{}")).getString("abHit"));
        String events = TestRuns.log("GameAnalytics");
        assertTrue(events, events.contains("action=source_request result=success source=admob"));
        assertTrue(events, events.contains("action=request detail=1 result=success target=privacy"));

        // The next request carries the stored offline config's version.
        AdConfigHelper.configStatus = 0;
        AdConfigHelper.startConfigRequest(new SourceRequestEvent());
        // This time offVersion is 1, the version stored from the first answer.
        TestRuns.until(() -> TestRuns.log("GAD_SECRET").contains("\"offVersion\":1"));
    }
}
