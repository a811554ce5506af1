/*
 * Reward job (18) through AdHelper (the AdMob rewarded interstitial for ad source 2): load, show,
 * impression, the default reward, close with the automatic reload, and the paid event; and the
 * TopOn reward video through its listener.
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
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private final AdCalls calls = new AdCalls();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void rewardInterstitialShowsRewardsClosesAndReportsPaidThroughAdHelper() {
        AdHelper.loadReward(activity, calls);
        idle(1);
        AdHelper.showReward(activity, calls);
        idle(1);
        // After "close", a new "loaded" shows that the reward ad reloads itself once it closes.
        assertEquals(List.of("loaded", "show", "impression", "reward", "close", "loaded"), calls.list);
        // AdHolder.helper holds the rewarded interstitial that AdHelper loaded and showed, so its
        // events and responseId can be checked.
        AdmobRewardInterstitialAd ad = AdHolder.helper.rewardInterstitialAd;
        // The event params record type 2, the same value the interstitial and open-app tests
        // check.
        assertEquals(2, ad.events.params.getInt("type"));
        // The paid event goes to the GameAnalytics log, carrying this ad's responseId and a
        // valueMicros field.
        assertTrue(ShadowLog.getLogsForTag("GameAnalytics").stream().anyMatch(l -> l.msg.contains("action=paid")
                && l.msg.contains("responseId=" + ad.responseId) && l.msg.contains("valueMicros=")));
    }

    @Test
    public void topOnRewardVideoShowsRewardsAndClosesThroughItsListener() {
        // The TopOn reward video is driven directly through its own listener, not through
        // AdHelper.
        RewardAd ad = new RewardAd(activity, "reward-unit");
        ad.load(calls);
        idle(1);
        ad.show(activity, calls);
        idle(1);
        // Unlike the AdMob path, no "impression" is reported, but the ad still reloads after
        // "close".
        assertEquals(List.of("loaded", "show", "reward", "close", "loaded"), calls.list);
        assertEquals(2, ad.eventBuilder.params.getInt("type"));
    }
}
