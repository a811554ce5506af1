/*
 * SDK init as the app's start runs it: once only, the states its listener hears, the init
 * events, and the app key and unit ids read from the local keys file.
 */
package com.transsion.gamead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.transsion.gamecore.GameCoreInitializer;
import com.transsion.gamecore.util.EncryptSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {

    @Test
    public void appStartInitsOnceThenStatesAndInitEventsReachTheApp() throws Exception {
        // Until the init's own 200 is handled, so that it can't reach the listener set below too.
        TestRuns.until(() -> TestRuns.log("GAD_Info").contains("Init state = 200"));
        AdSdkManager sdk = AdGlobals.instance;
        // app_config.json's env debug: AdInit asks for env "test", debuggable.
        assertEquals("test", sdk.env);
        assertTrue(sdk.testMode && sdk.debuggable && sdk.totalSwitch && sdk.sdkReady);
        assertEquals(0, EncryptSP.getInt("first_launch", -1));
        Application app = RuntimeEnvironment.getApplication();
        AdInitializer.init(new AdInitializer.Builder(app).setEnv("release"));
        assertEquals("test", sdk.env);

        // A listener set after init is handed the current state once.
        List<String> heard = new ArrayList<>();
        AdInitializer.setInitListener((code, msg) -> heard.add(code + " " + msg));
        TestRuns.until(() -> heard.size() == 1);
        assertEquals("[200 success]", heard.toString());

        heard.clear();
        AdSdkManager other = new AdSdkManager();
        other.init(new AdInitializer.Builder(app).setTestDeviceIds(List.of("device-1")));
        TestRuns.until(() -> heard.size() == 2 && TestRuns.log("GameAnalytics").contains("action=adSourceInit"));
        assertEquals("[100 initializing, 200 success]", heard.toString());
        assertEquals("release", other.env);
        assertEquals(List.of("device-1"), other.testDeviceIds);
        String events = TestRuns.log("GameAnalytics");
        assertTrue(events, events.contains("action=initStart ad_ver=6.4.0.0"));
        assertTrue(events, events.contains("action=adSourceStart adSourceType=2"));
        assertTrue(events, events.contains("action=initComplete"));

        // A null application still uses up the one init.
        AdSdkManager refused = new AdSdkManager();
        refused.init(new AdInitializer.Builder(null));
        refused.init(new AdInitializer.Builder(app));
        assertEquals(-1, refused.initState);
        assertNull(refused.application);
    }

    @Test
    public void keysAndUnitIdsComeFromTheKeysFileForAdmob() throws Exception {
        TestRuns.until(() -> AdSdkManager.initDone);
        AdSdkManager sdk = AdGlobals.instance;
        assertEquals("lansara-test-appkey", GameCoreInitializer.get().appKey);
        assertEquals("lansara-admob-app", sdk.appId);
        assertNull(sdk.appKey);
        assertEquals("admob-open-unit admob-interstitial-unit admob-reward-unit "
                        + "admob-reward-interstitial-unit admob-banner-unit admob-native-unit",
                String.join(" ", sdk.appOpenUnitId, sdk.interstitialUnitId, sdk.rewardUnitId,
                        sdk.rewardInterstitialUnitId, sdk.bannerUnitId, sdk.nativeUnitId));
        assertEquals("b", AdSdkManager.firstNonEmpty("a", "b"));
        assertEquals("a", AdSdkManager.firstNonEmpty("a", ""));
    }
}
