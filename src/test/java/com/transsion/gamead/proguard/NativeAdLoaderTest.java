/*
 * Native job (20) through AdHelper.loadNative, and NativeAdLoader's failure branches: two retries
 * 10 s apart before the report; offline, one net-state observer that reloads when the network returns.
 */
package com.transsion.gamead.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {
    /**
     * Holds each listener report as "loaded" or "code message", in order.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Counts every loadAd call, including the retries and reloads the loader starts by itself.
     */
    private final AtomicInteger loads = new AtomicInteger();
    private final GameAdLoadListener listener = new GameAdLoadListener() {
        public void onAdLoaded() { calls.add("loaded"); }
        public void onAdFailedToLoad(int code, String message) { calls.add(code + " " + message); }
    };
    /**
     * Every load fails at once with code 3 "no ad", so only the retry, report and observer paths
     * run.
     */
    private final NativeAdLoader loader = new NativeAdLoader() {
        @Override
        public void loadAd() {
            loads.incrementAndGet();
            onLoadFailed(3, "no ad");
        }
    };

    /**
     * Moves the paused main looper forward by the given seconds and runs the delayed tasks that
     * fall due, such as scheduled retries.
     */
    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void loadNativeReportsNoAd() {
        AdHelper.loadNative(listener);
        idle(1);
        assertEquals(Arrays.asList("3 no ad"), calls);
    }

    @Test
    public void failedLoadRetriesTwiceTenSecondsApartThenReports() {
        loader.loadListener = listener;
        loader.loadAd();
        // At 9 s only the first load has run, so the first retry is not due before 10 s.
        idle(9);
        assertEquals(1, loads.get());
        // By 20 s two retries have run, making 3 loads, yet the listener heard one report, after
        // the last one.
        idle(11);
        assertEquals(3, loads.get());
        assertEquals(Arrays.asList("3 no ad"), calls);
        // Another 60 s adds no loads, so retrying stops after the second retry.
        idle(60);
        assertEquals(3, loads.get());
    }

    @Test
    public void offlineFailureAddsOneObserverAndNetworkReturnReloads() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the connected network info so it can be restored below.
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // No active network makes the loader's failure take the offline branch.
        connectivity.setActiveNetworkInfo(null);
        loader.loadListener = listener;
        loader.loadAd();
        loader.loadAd();
        idle(1);
        // Offline, each failure is reported at once, with no retry.
        assertEquals(Arrays.asList("3 no ad", "3 no ad"), calls);
        connectivity.setActiveNetworkInfo(online);
        // The connectivity broadcast lets the observer see that the network is back.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Polls for up to 50 rounds of 20 ms until the reload shows up, running pending
        // main-looper tasks on each pass.
        for (int i = 0; i < 50 && loads.get() < 3; i++) {
            idle(0);
            Thread.sleep(20);
        }
        Thread.sleep(200);
        idle(0);
        // Two offline failures lead to one reload, not two, so only one observer was added, and it
        // is cleared after it fires.
        assertEquals(3, loads.get());
        assertNull(loader.netStateObserver);
    }
}
