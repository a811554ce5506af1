/*
 * Adapter from TopOn reward video callbacks to a RewardAd and to the app's listeners. Load
 * callbacks update the reward ad's shared state: loading, loaded, counters and queued handler
 * work. They then notify loadListener, hand the failure to retryLoad, or destroy the ad when its
 * context is gone. Play callbacks are tracked through the ad's eventBuilder and forwarded to
 * showListener. Both listeners are public fields set by the caller; while either is null, the
 * matching callbacks are only logged and tracked.
 */
package com.transsion.gamead.proguard;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameRewardItem;
import com.transsion.gamead.adconfig.AdConfigHelper;

public final class TopOnRewardListener implements ATRewardVideoListener {

    public TopOnRewardListener(RewardAd rewardAd) {
        super();
        this.rewardAd = rewardAd;
    }

    @Override
    public final void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

        AdLogger.debug("GAD_Reward", "On reward ad video closed by top on.");
        GameAnalytics.tracker(rewardAd.eventBuilder.markClosed().params);

        GameAdShowListener adShowListener = showListener;
        if (adShowListener != null) {
            adShowListener.onClose();
        }
        // Loading the next ad right after a close lets a later show find one ready; configuration
        // decides whether this happens.
        if (AdConfigHelper.canRewardPreload()) {
            AdLogger.debug("GAD_Reward", "Auto load next reward ad by top on.");
            rewardAd.loadAd();
        }
    }

    @Override
    public final void onRewardedVideoAdLoaded() {

        AdLogger.debug("GAD_Reward", "On reward ad loaded successful by top on.");
        // A load that completes after destroy finds no context; the ad is destroyed again instead
        // of being marked loaded, and loadListener is never called.
        if (rewardAd.context == null) {
            AdLogger.error("GAD_Reward", "Internal ad was loaded,but context is null,maybe ad had bean destroy.");
            rewardAd.destroy();
            return;
        }

        rewardAd.loaded = true;
        // Drops everything still queued on the ad's handler and zeroes the retry and error
        // counters, so the next failure sequence starts from zero.
        rewardAd.handler.removeCallbacksAndMessages(null);
        rewardAd.retryCount = 0;
        rewardAd.errorCount = 0;
        rewardAd.rewardShown = false;

        GameAnalytics.tracker(rewardAd.eventBuilder.markLoadSuccess(rewardAd.loadType).params);

        // loading is cleared only after the success event is tracked, and the app listener runs
        // last, once the ad is fully marked as loaded.
        rewardAd.loading = false;

        GameAdLoadListener adLoadListener = loadListener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded();
        }
    }

    @Override
    public final void onRewardedVideoAdFailed(AdError adError) {

        String errorMessage = "";
        // Defaults are -100 with an empty message. Example: code "2001" gives 2001 plus the
        // description. Code "abc" throws in parseInt before getDesc is reached, so the result is
        // -100 with an empty message.
        int errorCode = -100;
        if (adError != null) {
            try {
                errorCode = Integer.parseInt(adError.getCode());
                errorMessage = adError.getDesc();
            } catch (Exception e) {
                AdLogger.error("GAD_Reward", "Can not get error code from adError,use default error code -100.");
            }
        }

        AdLogger.error("GAD_Reward", "On reward ad video failed by top on. The error code = " + errorCode + ", the error message = " + errorMessage);
        GameAnalytics.tracker(rewardAd.eventBuilder.markLoadFailed(errorCode, errorMessage, rewardAd.loadType).params);

        rewardAd.loading = false;
        // With no context there is no retry: the failure goes straight to loadListener and the ad
        // is destroyed.
        if (rewardAd.context == null) {
            AdLogger.debug("GAD_Reward", "Can not get context,maybe reward is on destroy by top on. Stop to retry.");
            GameAdLoadListener adLoadListener = loadListener;
            if (adLoadListener != null) {
                adLoadListener.onAdFailedToLoad(errorCode, errorMessage);
            }
            rewardAd.destroy();
            return;
        }

        rewardAd.loaded = false;
        // With the flag enabled, retryLoad receives the code, message and listener; otherwise the
        // listener gets the failure at once.
        if (SdkFlags.config.enabled) {
            rewardAd.retryLoad(errorCode, errorMessage, loadListener);
        } else {
            GameAdLoadListener adLoadListener = loadListener;
            if (adLoadListener != null) {
                adLoadListener.onAdFailedToLoad(errorCode, errorMessage);
            }
        }
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

        AdLogger.debug("GAD_Reward", "On reward ad video clicked by top on.");
        GameAnalytics.tracker(rewardAd.eventBuilder.markClicked().params);

        GameAdShowListener adShowListener = showListener;
        if (adShowListener != null) {
            adShowListener.onClick();
        }
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        AdLogger.debug("GAD_Reward", "On reward ad video plat end by top on.");
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

        AdLogger.error("GAD_Reward", "On reward ad video play fail by top on. The error code = " + adError.getCode() + ",the error message = " + adError.getDesc());

        // -1 is kept when the code string is not numeric; the stack trace is printed, and the
        // failure is still tracked and forwarded.
        int errorCode = -1;
        String errorStr = adError.getCode();
        try {
            errorCode = Integer.parseInt(errorStr);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        GameAnalytics.tracker(rewardAd.eventBuilder.markShowFailed(adError.getDesc(), errorCode).params);

        GameAdShowListener adShowListener = showListener;
        if (adShowListener != null) {
            adShowListener.onShowFailed(errorCode, adError.getDesc());
        }
    }

    @Override
    public final void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        AdLogger.debug("GAD_Reward", "On reward ad video plat start by TopOn.");

        GameAdShowListener adShowListener = showListener;
        if (adShowListener != null) {
            adShowListener.onShow();
        }

        // The network firm id goes into the show event's code field, with result 1.
        int adSourceId = atAdInfo.getNetworkFirmId();
        GameAnalytics.tracker(rewardAd.eventBuilder.markShowResult(adSourceId, true).params);
    }

    @Override
    public final void onReward(ATAdInfo atAdInfo) {
        AdLogger.debug("GAD_Reward", "On earned reward by TopOn.");

        GameAnalytics.tracker(rewardAd.eventBuilder.markRewardGranted().params);
        GameAdRewardShowListener rewardShowListener = showListener;
        if (rewardShowListener != null) {
            // The SDK's reward details are not used; the app always receives
            // GameRewardItem.DEFAULT_REWARD.
            rewardShowListener.onUserEarnedReward(GameRewardItem.DEFAULT_REWARD);
        }
    }

    public final RewardAd rewardAd;
    public GameAdLoadListener loadListener;
    public GameAdRewardShowListener showListener;
}
