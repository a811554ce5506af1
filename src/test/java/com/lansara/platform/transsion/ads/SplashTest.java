/*
 * The splash step the launcher runs: id "1" loads the open-app ad once per process and
 * shows it, and every run starts the main activity; an empty ad name is the default splash, and
 * a splash with no ad id or ids stops before loading.
 */
package com.lansara.platform.transsion.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lansara.core.SplashActivity;
import com.lansara.shancunity.MainPortraitActivity;
import com.transsion.gamead.AdGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void openAdShownOnceMainActivityAlwaysStarted() throws Exception {
        Host.waitFor(() -> AdGlobals.instance.initState == 200);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainPortraitActivity.class.getName(), next(splash));
        Host.waitFor(() -> Host.logged("onAdShowed: 展示开屏广告") == 1);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainPortraitActivity.class.getName(), next(splash));
        Host.waitFor(() -> Host.logged("开屏广告加载完成") == 1); // the preload
        assertEquals(1, Host.logged("onAdShowed: 展示开屏广告"));
    }

    @Test
    public void emptyNameIsDefaultSplashNoIdsStop() throws Exception {
        Activity launcher = Host.mainActivity();
        Host.ad("sc_default_splash").put("ad_id", "7");
        new Splash().init(launcher, "", null);
        assertEquals(1, Host.logged("loadAd adid=7"));
        assertEquals(MainPortraitActivity.class.getName(), next(launcher));
        Host.ad("sc_default_splash").put("ad_id", "");
        new Splash().init(launcher, null, null);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
