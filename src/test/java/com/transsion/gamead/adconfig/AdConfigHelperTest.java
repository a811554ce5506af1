/*
 * The cached ad config's switches, preload lists and refresh time, the network labels that
 * gate preloading, and the offline settings saved from a config answer.
 */
package com.transsion.gamead.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdSdkManager;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.TestRuns;
import com.transsion.gamecore.util.EncryptSP;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Each test first waits for AdSdkManager.initDone, so the SDK's background init work has finished
 * before the test writes or reads the stored settings that init also touches.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigHelperTest {

    /**
     * Replaces the shadow ConnectivityManager's active network with a connected one of the given
     * type and subtype; a negative type leaves no active network at all, which the last network
     * check relies on.
     */
    private static void network(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void cachedConfigDrivesSwitchesPreloadsAndRefresh() throws Exception {
        TestRuns.until(() -> AdSdkManager.initDone);
        // The config is written under the same key the config request test reads it from; outOpen
        // 0 is expected to turn the ad switch off, and adRefresh 30 is in seconds.
        EncryptSP.putString("sp.key.adconfig", "{\"adSource\":\"admob\",\"outOpen\":0,\"loadOpen\":1,"
                + "\"adRefresh\":30,\"preloadImage\":[\"wifi\"],\"preloadVideo\":[\"4G\"]}");
        // Makes the helper read the string just stored, so the getters below answer from this
        // config and not from whatever init left behind.
        AdConfigHelper.getAdConfig(null);
        // Preload answers depend on the current network label, so the network is fixed to wifi
        // before they are asked.
        network(ConnectivityManager.TYPE_WIFI, 0);
        assertFalse(AdConfigHelper.getAdSwitch());
        // 30 seconds from adRefresh come back as 30 * 1000 = 30000 ms.
        assertEquals(30000, AdConfigHelper.getBannerRefreshTime());
        // On wifi with these lists the test expects the interstitial preload to be refused and the
        // reward preload to be allowed.
        assertFalse(AdConfigHelper.canInterstitialPreload());
        assertTrue(AdConfigHelper.canRewardPreload());

        // With the ad switch off, a load is refused.
        int[] failed = {0};
        // The one-slot array lets the anonymous listener hand its code back; it starts at 0, and
        // no looper is run before the assert, so -1 shows the failure was reported before
        // loadInterstitial returned.
        AdHelper.loadInterstitial(RuntimeEnvironment.getApplication(), new GameAdLoadListener() {
            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int code, String message) {
                failed[0] = code;
            }
        });
        assertEquals(-1, failed[0]);
    }

    @Test
    public void networkLabelsMatchTheNetworkType() throws Exception {
        TestRuns.until(() -> AdSdkManager.initDone);
        // Ethernet is expected to count as "wifi".
        network(ConnectivityManager.TYPE_ETHERNET, 0);
        assertTrue(AdConfigHelper.isCurrentNetwork("wifi"));
        // LTE maps to "4G" only; the next line checks it is not also "wifi".
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertTrue(AdConfigHelper.isCurrentNetwork("4G"));
        assertFalse(AdConfigHelper.isCurrentNetwork("wifi"));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR);
        assertTrue(AdConfigHelper.isCurrentNetwork("5G"));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA);
        assertTrue(AdConfigHelper.isCurrentNetwork("3G"));
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertTrue(AdConfigHelper.isCurrentNetwork("2G"));
        // With no active network no label matches, neither a mobile one nor "wifi".
        network(-1, 0);
        assertFalse(AdConfigHelper.isCurrentNetwork("2G") || AdConfigHelper.isCurrentNetwork("wifi"));
    }

    @Test
    public void offlineSettingsKeepTheSwitchOnOtherWordsAndDefaultTheDelay() throws Exception {
        TestRuns.until(() -> AdSdkManager.initDone);
        // "1" turns offline ads on, and a negative safeTime of -5 is not stored: the delay falls
        // back to 60.
        AdConfigHelper.saveOfflineSettings(new JSONObject("{\"configs\":{\"offline_ad_enable\":\"1\"},\"safeTime\":-5}"));
        assertTrue(EncryptSP.getBoolean("offline_ad_enable", false));
        assertEquals(60, EncryptSP.getInt("offline_ad_delay_time", 0));
        // After "yes" the stored switch is still true, and a positive safeTime of 10 is stored as
        // the delay.
        AdConfigHelper.saveOfflineSettings(new JSONObject("{\"configs\":{\"offline_ad_enable\":\"yes\"},\"safeTime\":10}"));
        assertTrue(EncryptSP.getBoolean("offline_ad_enable", false));
        assertEquals(10, EncryptSP.getInt("offline_ad_delay_time", 0));
    }
}
