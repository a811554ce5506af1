/*
 * Called by AdMob when the user earns the reward from the host's rewarded interstitial. It tracks
 * the grant and passes a fixed default reward to the host's listener.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameRewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final AdmobRewardInterstitialAd host;

    public RewardEarnedListener(AdmobRewardInterstitialAd rewardAd) {
        this.host = rewardAd;
    }

    @Override
    public final void onUserEarnedReward(RewardItem item) {
        AdLogger.debug("GAD_RewardInterstitial", "On get reward interstitial by admob.");
        GameAnalytics.tracker(host.events.markRewardGranted().params);
        GameAdRewardShowListener showListener = this.host.showListener;
        if (showListener != null) {
            // The AdMob RewardItem is ignored, and the listener always receives
            // GameRewardItem.DEFAULT_REWARD.
            showListener.onUserEarnedReward(GameRewardItem.DEFAULT_REWARD);
        }
    }
}
