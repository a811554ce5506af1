/*
 * Preloading: the SDK's init success (200) preloads the interstitial, the reward and the
 * native ad (which the fallback loader fails with 3); a failure (400) is only logged; the splash
 * preload loads only when the splash id is "1".
 */
package com.lansara.platform.transsion.ads;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.transsion.gamead.AdGlobals;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPreloadTest {
    @Test
    public void initSuccessPreloadsFailureIsLogged() throws Exception {
        Host.waitFor(() -> Host.logged("AdHelper preloadAd Native failed:3, no ad") == 1
                && AdHelper.isInterstitialReady() && AdHelper.isRewardReady());
        AdSdkManager.initListener.onStateChange(400, "no keys");
        assertEquals(1, Host.logged("初始化失败，失败原因=no keys"));
    }

    @Test
    public void splashPreloadOnlyForIdOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Host.waitFor(() -> AdGlobals.instance.initState == 200);
        Host.ad("sc_default_splash").put("ad_id", "2");
        AdPreload.preloadSplash(app);
        Host.idle();
        assertEquals(0, Host.logged("开屏广告加载"));
        Host.ad("sc_default_splash").put("ad_id", "1");
        AdPreload.preloadSplash(app);
        Host.waitFor(() -> Host.logged("开屏广告加载完成") == 1);
    }
}
