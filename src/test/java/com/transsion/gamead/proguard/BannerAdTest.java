/*
 * Banner job (19) through AdHelper.showBanner, and the branches of the Hisavana and TopOn banners:
 * a load into the container, retries through BannerRetryTask, a reload when the network returns.
 */
package com.transsion.gamead.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdBannerListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    /**
     * Callback names in arrival order, so a test can check both which calls came and their order.
     */
    private final List<String> calls = new ArrayList<>();
    private final GameAdBannerListener listener = new GameAdBannerListener() {
        public void onAdLoaded() { calls.add("loaded"); }
        public void onAdFailedToLoad(int code, String message) { calls.add("failed " + code); }
        public void onAdImpression() { calls.add("impression"); }
        public void onAdOpened() { calls.add("opened"); }
        public void onAdClosed() { calls.add("closed"); }
    };
    private Activity activity;
    private FrameLayout container;

    /**
     * A plain Activity whose whole content is one FrameLayout, the container the banners are added
     * to.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void showBannerLoadsAdMobBannerIntoContainer() {
        // AdHelper.showBanner is expected to put an AdMob AdView into the container as its first
        // child and report loaded, then impression, within a second of looper time.
        AdHelper.showBanner(activity, container, listener);
        idle(1);
        assertEquals(Arrays.asList("loaded", "impression"), calls);
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void hsBannerLoadsIntoContainer() {
        HsBannerAdapter banner = new HsBannerAdapter();
        banner.show(activity, container, "hs-banner", listener);
        idle(1);
        assertEquals(Arrays.asList("loaded", "impression"), calls);
        // The adapter's own bannerView is the very view placed in the container.
        assertSame(banner.bannerView, container.getChildAt(0));
    }

    @Test
    public void failedLoadRetriesThreeTimesThenReports() {
        TopOnBannerAdapter banner = new TopOnBannerAdapter();
        // An empty unit id makes every load fail: after 29 s three failures are counted and the
        // listener has heard nothing yet.
        banner.show(activity, container, "", listener);
        idle(29);
        assertEquals(3, banner.failCount);
        assertTrue(calls.isEmpty());
        // Two more seconds (31 s in all) bring one failed report with code 4001, while the
        // container still holds its one child.
        idle(2);
        assertEquals(Arrays.asList("failed 4001"), calls);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void networkReturnReloadsFailedBanner() {
        HsBannerAdapter banner = new HsBannerAdapter();
        banner.show(activity, container, "hs-banner", listener);
        idle(1);
        // A failure is fed in directly; the connectivity broadcast that follows is expected to
        // reload the banner, giving a second loaded and impression.
        banner.onLoadFailed(2, "network error");
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(1);
        assertEquals(Arrays.asList("loaded", "impression", "loaded", "impression"), calls);
        // Sixty more seconds bring no further calls, so the reload happens once.
        idle(60);
        assertEquals(4, calls.size());
    }
}
