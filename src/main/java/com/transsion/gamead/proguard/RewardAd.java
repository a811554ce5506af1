/*
 * TopOn reward video of one ad unit: one SDK object, reloaded on each load, reporting through a
 * TopOnRewardListener. load(listener) is the app's load (type 1): a ready ad is reported at once.
 * loadAd is the SDK's own (type 2). A load in flight is not started again. show plays a ready ad,
 * else reports -100 to the show listener.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;

public final class RewardAd extends BaseRewardAd {
    public final TopOnRewardListener listener = new TopOnRewardListener(this);
    public final ATRewardVideoAd rewardVideoAd;

    public RewardAd(Context context, String adUnitId) {
        super(context, adUnitId);
        rewardVideoAd = new ATRewardVideoAd(context, adUnitId);
        rewardVideoAd.setAdListener(listener);
    }

    public final boolean isReady() {
        return loaded && rewardVideoAd.isAdReady();
    }

    public final void load(GameAdLoadListener loadListener) {
        listener.loadListener = loadListener;
        if (isReady()) {
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
            return;
        }
        loadType = 1;
        request();
    }

    @Override
    public final void loadAd() {
        loadType = 2;
        request();
    }

    private void request() {
        if (loading) {
            AdLogger.debug("GAD_Reward", "The reward ad is loading,please wait for result by top on.");
            return;
        }
        loading = true;
        AdLogger.debug("GAD_Reward", "Call load reward ad by top on.");
        GameAnalytics.tracker(eventBuilder.markCallLoad(loadType).params);
        rewardVideoAd.load();
    }

    public final void show(Activity activity, GameAdRewardShowListener showListener) {
        listener.showListener = showListener;
        if (!isReady()) {
            AdLogger.debug("GAD_Reward", "The reward ad is not ready yet.");
            GameAnalytics.tracker(eventBuilder.markUserShowFailed(-100).params);
            if (showListener != null) {
                showListener.onShowFailed(-100, "The reward ad is not ready yet.");
            }
            return;
        }
        loaded = false;
        rewardShown = true;
        AdLogger.debug("GAD_Reward", "Call show reward ad by top on.");
        GameAnalytics.tracker(eventBuilder.markCallShow().params);
        rewardVideoAd.show(activity);
    }
}
