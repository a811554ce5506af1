/*
 * Open-app job (16) through AdHelper, and the branches of the three open-app ads: AdMob's refusal
 * while loading, its cached ad reused or expired, its show failures; failure report, retry and
 * reload on network return; TopOn and Hisavana through their listeners.
 */
package com.transsion.gamead.proguard;

import static com.transsion.gamead.proguard.AdCalls.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.transsion.gamead.AdCallbackManager;
import com.transsion.gamead.AdHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenAdTest {
    private final AdCalls calls = new AdCalls();
    private Activity activity;

    /**
     * Makes calls the callback manager's open-app load and show listener, so ads built directly in
     * these tests also report to calls.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCallbackManager.getInstance().openAppLoadListener = calls;
        AdCallbackManager.getInstance().openAppShowListener = calls;
    }

    @Test
    public void openAppAdLoadsAndShowsThroughAdHelper() {
        AdHelper.loadAppOpenAd(activity, calls);
        idle(1);
        assertTrue(AdHelper.isOpenAppAdReady());
        AdHelper.showAppOpenAd(activity, calls);
        idle(1);
        // No "loaded" follows "dismissed", and readiness is false: the open-app ad does not reload
        // on its own after it is shown.
        assertEquals(List.of("loaded", "showed", "dismissed"), calls.list);
        assertFalse(AdHelper.isOpenAppAdReady());
    }

    @Test
    public void admobRefusesLoadWhileLoadingReusesFreshAdAndExpiresOldOne() {
        AdmobAppOpenAd ad = new AdmobAppOpenAd("open-unit");
        ad.load(1);
        // A second load while the first is still running is refused. It is logged as userLoadFail
        // with code -50.
        ad.load(1);
        assertEquals("userLoadFail", ad.eventBuilder.params.getString("action"));
        assertEquals(-50, ad.eventBuilder.params.getInt("code"));
        idle(1);
        // Once loaded, another load reuses the cached ad. It logs result 2 and reports "loaded"
        // again.
        ad.load(1);
        assertEquals(2, ad.eventBuilder.params.getInt("result"));
        // Moves the load time back 4 hours so the cached ad counts as expired. The show then
        // reports error -100 and drops the ad.
        ad.loadTimeMillis -= 4 * 3600 * 1000L;
        ad.show(activity);
        assertFalse(ad.isReady());
        // Showing with no ad left reports error -110.
        ad.show(activity);
        idle(1);
        assertEquals(List.of("loaded", "loaded", "error -100", "error -110"), calls.list);
    }

    @Test
    public void failedLoadIsReportedRetriedAndReloadedWhenNetworkReturns() {
        // An empty unit id makes the load fail with error 1, which is reported after a second.
        AdmobAppOpenAd ad = new AdmobAppOpenAd("");
        ad.load(2);
        idle(1);
        assertEquals(List.of("error 1"), calls.list);
        // Ten seconds later one retry has run and failed again.
        idle(10);
        assertEquals(2, calls.list.size());
        // A connectivity broadcast starts one more reload, which fails too, giving a third error
        // 1.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1);
        assertEquals(List.of("error 1", "error 1", "error 1"), calls.list);
        assertEquals(2, ad.eventBuilder.params.getInt("type"));
    }

    @Test
    public void topOnAndHisavanaAdsLoadShowAndCloseThroughTheirListeners() {
        for (BaseOpenAd ad : new BaseOpenAd[]{new TopOnOpenAd("topon-open"), new OpenAppAd("hs-open")}) {
            ad.load(1);
            idle(1);
            assertTrue(ad.isReady());
            // A load while an ad is ready reports "loaded" again, and the same ad is then shown.
            ad.load(1);
            ad.show(activity);
            idle(1);
            assertFalse(ad.isReady());
        }
        // An empty Hisavana unit id reports error 1 within a second, adding nothing more to the
        // list.
        new OpenAppAd("").load(1);
        idle(1);
        OpenAppAd hs = new OpenAppAd("hs-unit-a"); // shown from onAdLoaded, as Splash does
        // Replaces the load listener with one that shows the ad from onAdLoaded. This load adds no
        // "loaded" to the list, but its show events still reach calls.
        AdCallbackManager.getInstance().openAppLoadListener = new AdCalls() { public void onAdLoaded() { hs.show(activity); } };
        hs.load(1);
        idle(1);
        assertEquals(List.of("loaded", "loaded", "showed", "dismissed", "loaded", "loaded", "showed", "dismissed", "error 1", "showed", "dismissed"), calls.list);
    }
}
