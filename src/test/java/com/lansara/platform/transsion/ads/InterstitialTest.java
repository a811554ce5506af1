/*
 * The interstitial the host asks for: count-down then show, with the banner hidden while it
 * is up; and the rules it rests on: "none" shows at once, no ready ad gives error 0 and a new load,
 * the interval refuses an attempt, and a count-down with no main activity left shows nothing.
 */
package com.lansara.platform.transsion.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.transsion.gamead.AdGlobals;
import com.transsion.gamead.AdHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private final Host host = new Host();
    private Activity main;

    @Before
    public void readyAd() throws Exception {
        main = Host.mainActivity();
        Host.ad("sc_interstitial").getJSONObject("params").put("interval", 0);
        Host.waitFor(AdHelper::isInterstitialReady);
    }

    @Test
    public void countsDownThenShowsWithBannerHidden() throws Exception {
        new Banner().init("sc_banner", new Host());
        new Interstitial().init("sc_interstitial", host);
        Host.idle();
        assertEquals("3", ((TextView) main.findViewById(com.lansara.shancunity.R.id.tx_countdown)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // 3 ticks, a bit later each
        assertEquals(List.of("present (banner hidden)", "dismissed (banner hidden)"), host.events);
        assertNull(main.findViewById(com.lansara.shancunity.R.id.tx_countdown));
        assertEquals(View.VISIBLE, main.findViewById(R.id.paynicorn_banner_ad_frame_id).getVisibility());
    }

    @Test
    public void noneShowsAtOnceNotReadyGivesError0AndLoadsIntervalRefuses() throws Exception {
        Host.ad("sc_interstitial").getJSONObject("params").put("countdown_type", "none");
        AdGlobals.instance.totalSwitch = false; // no automatic reload after the close
        new Interstitial().init("sc_interstitial", host);
        Host.idle();
        assertEquals(List.of("present", "dismissed"), host.events);
        assertFalse(AdHelper.isInterstitialReady());
        AdGlobals.instance.totalSwitch = true;
        new Interstitial().init("sc_interstitial", host);
        assertEquals(List.of("present", "dismissed", "error 0"), host.events);
        Host.waitFor(AdHelper::isInterstitialReady);
        Host.ad("sc_interstitial").getJSONObject("params").put("interval", 30);
        new Interstitial().init("sc_interstitial", host);
        Host.idle();
        assertEquals(3, host.events.size());
    }

    @Test
    public void countdownShowsNothingWhenMainActivityFinishes() throws Exception {
        new Interstitial().init("sc_interstitial", host);
        Host.idle();
        main.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(host.events.isEmpty());
        assertTrue(AdHelper.isInterstitialReady());
    }
}
