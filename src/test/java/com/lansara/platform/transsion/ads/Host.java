/*
 * Test host: stands for the Unity scripts, recording the callbacks an ad class makes (marked when
 * the banner frame is hidden at that moment), and helps the tests drive the app: the main
 * activity, the app config's ad entries, the log, and waiting for answers on the main looper.
 */
package com.lansara.platform.transsion.ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.inter.UnityAdCallback;
import com.lansara.shancunity.MainPortraitActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class Host implements UnityAdCallback {
    public final List<String> events = new ArrayList<>();

    private void add(String event) {
        View banner = ScApp.getMainActivity() == null ? null
                : ScApp.getMainActivity().findViewById(R.id.paynicorn_banner_ad_frame_id);
        events.add(banner != null && banner.getVisibility() != View.VISIBLE ? event + " (banner hidden)" : event);
    }

    public void onAdError(int code) { add("error " + code); }
    public void onAdPresent() { add("present"); }
    public void onAdDismissed() { add("dismissed"); }
    public void onAdClick() { add("click"); }
    public void onAdSkip() { add("skip"); }
    public void onAdComplete() { add("complete"); }

    public static Activity mainActivity() {
        return Robolectric.buildActivity(MainPortraitActivity.class).setup().get();
    }

    /** The ad's entry in the app config that ScApp read (read again for each test). */
    public static JSONObject ad(String adName) throws Exception {
        return BaseAd.configJson.getJSONObject("ads").getJSONObject(adName);
    }

    public static long logged(String msg) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith(msg)).count();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the SDK's init tasks run on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
