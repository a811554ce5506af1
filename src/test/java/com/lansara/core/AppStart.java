/*
 * The app's start, run the way Android runs it: the config server stand-in is started on a free
 * port of this machine, then the launcher activity that the manifest names is started under
 * Robolectric and the main looper runs for a while, with the log printed to stdout. It is left
 * out of the test run; the README's start command runs it.
 */
package com.lansara.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import configserver.ConfigServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @BeforeClass
    public static void startConfigServer() throws Exception {
        ShadowLog.stream = System.out;
        int port = ConfigServer.start(0, Paths.get("stubs/config-server.json"));
        System.setProperty("gamead.config.host", "http://127.0.0.1:" + port);
        System.out.println("Config server stand-in on port " + port);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("Main activity started: " + next.getComponent().getClassName());
        }
    }
}
