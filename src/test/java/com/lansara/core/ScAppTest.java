/*
 * The app's start: the manifest's ScApp reads the app config and starts the plug-in's
 * AdInit, which inits the SDK; the manifest's launcher runs the splash step, which starts the main
 * activity that ScApp then tracks until it is destroyed.
 */
package com.lansara.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lansara.core.ads.BaseAd;
import com.lansara.platform.transsion.ads.Host;
import com.lansara.shancunity.MainPortraitActivity;
import com.transsion.gamead.AdGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScAppTest {
    @Test
    public void startRunsConfigSdkInitSplashAndMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ScApp.class, app.getClass());
        assertEquals(MainPortraitActivity.class, BaseAd.mainActivityCls);
        assertSame(app, AdGlobals.instance.application);
        Host.waitFor(() -> AdGlobals.instance.initState == 200);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainPortraitActivity> main = Robolectric.buildActivity(MainPortraitActivity.class, next).setup();
        assertSame(main.get(), ScApp.getMainActivity());
        main.destroy();
        assertNull(ScApp.getMainActivity());
    }
}
