/*
 * The rewarded video: with no ad ready the host gets error 0 and a toast and a new load
 * starts; a ready ad shows, the reward completes it and the close dismisses it; a close without
 * the reward is a skip.
 */
package com.lansara.platform.transsion.ads;

import static org.junit.Assert.assertEquals;

import com.transsion.gamead.AdGlobals;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.proguard.AdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    @Test
    public void notReadyThenRewardedThenSkipped() throws Exception {
        AdGlobals.instance.totalSwitch = false; // the preload at init is refused: no ad is ready
        Host.mainActivity();
        AdGlobals.instance.totalSwitch = true;
        Host host = new Host();
        new Reward().init("sc_reward", host);
        assertEquals(List.of("error 0"), host.events);
        Host.waitFor(AdHelper::isRewardReady);
        assertEquals("Not ready, please try again later.", ShadowToast.getTextOfLatestToast());

        new Reward().init("sc_reward", host);
        Host.idle();
        assertEquals(List.of("error 0", "present", "complete", "dismissed"), host.events);
        // the user closes the next one before the reward
        AdHolder.helper.rewardInterstitialAd.showListener.onClose();
        assertEquals("skip", host.events.get(4));
    }
}
