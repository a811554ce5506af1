/*
 * Jobs 2 and 5, AdInit: the SDK is set up by the config's env (debug: env "test", debuggable and
 * a toast; staging with test device ids: those ids and a toast; release), a context that is not
 * the Application is ignored, and a ready open-app ad is shown when the main activity comes back
 * to the foreground, never on the process's first activity start nor on a return from another
 * screen of the app.
 */
package com.lansara.platform.transsion.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import com.lansara.core.ads.BaseAd;
import com.lansara.shancunity.MainPortraitActivity;
import com.transsion.gamead.AdGlobals;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.AdSdkManager;
import com.transsion.gamead.OnOpenAppLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdInitTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdSdkManager sdk = AdGlobals.instance;

    /** Lets the SDK's once-only init run again with the config's env. */
    private void initAgain(String env) throws Exception {
        BaseAd.configJson.put("env", env);
        ShadowToast.reset();
        sdk.initCalled = false;
        new AdInit().init(app);
    }

    @Test
    public void sdkSetUpByEnv() throws Exception {
        assertEquals("test", sdk.env); // the app config's env is debug
        assertTrue(sdk.debuggable);
        assertEquals("广告Debug模式", ShadowToast.getTextOfLatestToast());
        initAgain("staging");
        assertEquals(List.of("lansara-test-device"), sdk.testDeviceIds);
        assertEquals("release", sdk.env);
        assertFalse(sdk.debuggable);
        assertEquals("广告测试模式", ShadowToast.getTextOfLatestToast());
        initAgain("release");
        assertTrue(sdk.testDeviceIds.isEmpty());
        assertEquals("release", sdk.env);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void otherContextIgnored() {
        AdSdkManager.initListener = null;
        new AdInit().init(new ContextWrapper(app));
        assertNull(AdSdkManager.initListener);
    }

    @Test
    public void openAdShownOnMainActivityReturnNotOnFirstStart() throws Exception {
        Host.waitFor(() -> sdk.initState == 200);
        AdHelper.loadAppOpenAd(app, new OnOpenAppLoadListener() {
            public void onAdLoaded() { }
            public void onAdError(int code, String message) { }
        });
        Host.waitFor(AdHelper::isOpenAppAdReady);
        ActivityController<MainPortraitActivity> main = Robolectric.buildActivity(MainPortraitActivity.class).setup();
        Host.idle();
        assertTrue(AdHelper.isOpenAppAdReady());
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        main.pause().stop().restart(); // back to main from another screen of the app
        other.pause().stop();
        Host.idle();
        assertEquals(0, Host.logged("开屏广告展示成功"));
        main.pause().stop().restart(); // restart starts it again
        Host.waitFor(() -> Host.logged("开屏广告展示成功") == 1);
    }
}
