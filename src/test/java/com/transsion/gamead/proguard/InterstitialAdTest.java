/*
 * Interstitial job (17) through AdHelper: load, show, close and the automatic reload under the
 * preload type; and a failed load, retried three times with SdkFlags on before it is reported,
 * reported at once with it off.
 */
package com.transsion.gamead.proguard;

import static com.transsion.gamead.proguard.AdCalls.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.transsion.gamead.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private final AdCalls calls = new AdCalls();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsShowsClosesAndReloadsThroughAdHelper() {
        AdHelper.loadInterstitial(activity, calls);
        idle(1);
        assertTrue(AdHelper.isInterstitialReady());
        AdHelper.showInterstitial(activity, calls);
        idle(1);
        assertEquals(List.of("loaded", "show", "close", "loaded"), calls.list);
        assertTrue(AdHelper.isInterstitialReady());
        assertEquals(2, AdHolder.helper.interstitialAd.events.params.getInt("type"));
    }

    @Test
    public void failedLoadRetriesWhenSdkFlagsOnElseReportsAtOnce() {
        TopOnInterstitialAd ad = new TopOnInterstitialAd(activity, "");
        ad.loadAd(calls);
        idle(29);
        assertEquals(3, ad.retryCount);
        assertTrue(calls.list.isEmpty());
        idle(2);
        assertEquals(List.of("failed 4001"), calls.list);
        SdkFlags.config.enabled = false;
        ad.loadAd(calls);
        idle(1);
        SdkFlags.config.enabled = true;
        assertEquals(List.of("failed 4001", "failed 4001"), calls.list);
    }
}
