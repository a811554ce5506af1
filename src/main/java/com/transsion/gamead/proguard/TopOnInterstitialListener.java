/*
 * Receives TopOn interstitial callbacks for one TopOnInterstitialAd and keeps its loading, loaded,
 * retry and showing state in step. It tracks each event and forwards it to the load or show
 * listener set on this object. A successful load clears retry state. A failed load either retries
 * through the owner or reports to the load listener, and tears the owner down when its context is
 * gone. Closing may start an automatic reload through AdHelper with the shared interstitial load
 * listener.
 */
package com.transsion.gamead.proguard;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.adconfig.AdConfigHelper;

public final class TopOnInterstitialListener implements ATInterstitialListener {
    public final TopOnInterstitialAd owner;
    /**
     * Both listeners are public fields set from outside and may be null, so every call checks them
     * first.
     */
    public GameAdLoadListener loadListener;
    public GameAdShowListener showListener;

    public TopOnInterstitialListener(TopOnInterstitialAd topOnInterstitialAd) {
        owner = topOnInterstitialAd;
    }

    @Override
    public final void onInterstitialAdLoaded() {
        AdLogger.debug("GAD_Interstitial", "On interstitial ad loaded successful by top on.");

        // A load that finishes after the owner lost its context is discarded by destroying the
        // owner, and the load listener is not told.
        if (owner.context == null) {
            AdLogger.error("GAD_Interstitial", "Internal ad was loaded,but context is null,maybe ad had bean destroy.");
            owner.destroy();
        } else {
            //Notify success
            owner.loaded = true;
            // Clears everything queued on the owner's handler, so nothing scheduled before this
            // success runs afterwards.
            owner.handler.removeCallbacksAndMessages(null);
            owner.retryCount = 0;
            owner.failCount = 0;
            owner.retrying = false;

            GameAnalytics.tracker(owner.events.markLoadSuccess(owner.loadType).params);
            owner.loading = false;
            if (loadListener != null) {
                loadListener.onAdLoaded();
            }
        }
    }

    @Override
    public final void onInterstitialAdLoadFail(AdError adError) {
        //Notify fail
        int errorCode = -100;
        String message = "";
        if (adError != null) {
            // The code arrives as a string. For example, "4001" gives 4001 with its description. A
            // non-numeric code throws before the description is read, leaving -100 and an empty
            // message.
            try {
                errorCode = Integer.parseInt(adError.getCode());
                message = adError.getDesc();
            } catch (Exception e) {
                AdLogger.error("GAD_Interstitial", "Can not get error code from adError,use default error code -100.");
            }
        }
        AdLogger.error("GAD_Interstitial", "On interstitial ad error by top on, the code = " + errorCode + ",the message = " + message);

        GameAnalytics.tracker(owner.events.markLoadFailed(errorCode, message, owner.loadType).params);

        owner.loading = false;
        // With no context, no retry is tried: the failure goes to the listener and the owner is
        // destroyed.
        if (owner.context == null) {
            AdLogger.debug("GAD_Interstitial", "Can not get context,maybe reward is on destroy by top on. Stop to retry.");
            //call fail callback
            if (null != loadListener) {
                loadListener.onAdFailedToLoad(errorCode, message);
            }
            owner.destroy();
        } else {
            owner.loaded = false;
            // When retrying is enabled, the listener is passed to retryLoad and is not called
            // here.
            if (SdkFlags.config.enabled) {
                owner.retryLoad(errorCode, message, loadListener);
            } else {
                if (null != loadListener) {
                    loadListener.onAdFailedToLoad(errorCode, message);
                }
            }
        }
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo adInfo) {
        AdLogger.debug("GAD_Interstitial", "On interstitial ad clicked by top on.");
        GameAnalytics.tracker(owner.events.markClicked().params);
        if (showListener != null) {
            showListener.onClick();
        }
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo atAdInfo) {
        owner.showing = true;
        AdLogger.info("GAD_Interstitial", "On interstitial ad show by top on.");
        GameAnalytics.tracker(owner.events.markShowResult(atAdInfo.getNetworkFirmId(), true).params);
        if (showListener != null) {
            showListener.onShow();
        }
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo adInfo) {
        owner.showing = false;
        AdLogger.debug("GAD_Interstitial", "On interstitial ad close by top on.");
        GameAnalytics.tracker(owner.events.markClosed().params);
        if (showListener != null) {
            showListener.onClose();
        }

        if (AdConfigHelper.canInterstitialPreload()) {
            AdLogger.debug("GAD_Interstitial", "Auto load interstitial ad while ad close by top on.");
            // The lock covers the load type change, the auto-loading flag and the load call
            // together, so two closes on the same listener cannot interleave them.
            synchronized (this) {
                owner.loadType = owner.preloadType;
                AdConfigHelper.interstitialAutoLoading = true;
                AdHelper.loadInterstitial(owner.context, com.transsion.gamead.InterstitialCallbacks.getInstance().loadListener);
            }
        }
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo adInfo) {
        // A video start also counts as showing, so showing is true whether or not
        // onInterstitialAdShow came first.
        owner.showing = true;
        AdLogger.debug("GAD_Interstitial", "On interstitial video ad start by top on.");
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
        AdLogger.debug("GAD_Interstitial", "On interstitial video ad end loaded by top on.");
    }

    @Override
    public final void onInterstitialAdVideoError(AdError adError) {
        owner.showing = false;
        if (adError != null) {
            AdLogger.error("GAD_Interstitial", "On interstitial video ad error by top on. The error code = " + adError.getCode() + ", the message = " + adError.getDesc());
            int errorCode;
            try {
                // A non-numeric code becomes -1 here, unlike the -100 default used for load
                // failures.
                errorCode = Integer.parseInt(adError.getCode());
            } catch (Exception e) {
                errorCode = -1;
                AdLogger.error("GAD_Interstitial", "Parse error code to int error by top on.");
            }
            GameAnalytics.tracker(owner.events.markShowFailed(adError.getDesc(), errorCode).params);
            if (showListener != null) {
                showListener.onShowFailed(errorCode, adError.getDesc());
            }
        }
        // Cleared even when adError is null, so a video error always ends the current show.
        owner.showingAd = null;
    }
}
