/*
 * The app's ad API. Each format is served by one ad object, created on first use with its unit id
 * from AdGlobals.instance and kept in AdHolder.helper; the ad source (AdConfigHelper.getAdSource)
 * picks the class: open-app 2 AdMob, 3 TopOn, 1 Hisavana; reward 2 the AdMob rewarded
 * interstitial, otherwise the TopOn reward; banner 2 AdMob, 3 TopOn, 1 Hisavana. Interstitials are
 * TopOn's and native ads the fallback loader. A load is refused, with a failure to its listener,
 * while the config's ad switch or the app's total switch is off. A show before any load reports
 * -110 here; an ad object that is not ready reports its own show failure. An open-app load asked
 * for before init is done (the splash at launch) waits for it, so it has its unit id.
 */
package com.transsion.gamead;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.proguard.AdHelperData;
import com.transsion.gamead.proguard.AdHolder;
import com.transsion.gamead.proguard.AdLogger;
import com.transsion.gamead.proguard.AdmobAppOpenAd;
import com.transsion.gamead.proguard.AdmobRewardInterstitialAd;
import com.transsion.gamead.proguard.BannerAdController;
import com.transsion.gamead.proguard.FallbackNativeAd;
import com.transsion.gamead.proguard.FloatBallController;
import com.transsion.gamead.proguard.HsBannerAdapter;
import com.transsion.gamead.proguard.OpenAppAd;
import com.transsion.gamead.proguard.RewardAd;
import com.transsion.gamead.proguard.TopOnBannerAdapter;
import com.transsion.gamead.proguard.TopOnInterstitialAd;
import com.transsion.gamead.proguard.TopOnOpenAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own: the ad objects live in the shared AdHolder.helper and the pending
 * open-app loads in waitingForInit, so a second load of a format reuses the object the first one
 * made.
 */
public final class AdHelper {
    /**
     * Sent to a load listener when adsOff refuses the load.
     */
    private static final int SWITCH_OFF = -1;
    /**
     * Sent to a show listener when show is called before any load has created that format's ad
     * object.
     */
    private static final int NOT_LOADED = -110;

    /**
     * Open-app loads asked for before init has read the unit ids (the splash at launch);
     * ManagerInitTask has them run on the main thread when init is done.
     */
    public static final List<Runnable> waitingForInit = new ArrayList<>();

    private AdHelper() {
    }

    /**
     * Copies and clears the list before running it, so a load that queues itself again (initDone
     * still false) lands in the new list instead of changing the one being looped over; e.g. two
     * queued loads each run once and the list ends empty.
     */
    public static void runWaitingForInit() {
        List<Runnable> loads = new ArrayList<>(waitingForInit);
        waitingForInit.clear();
        for (Runnable load : loads) {
            load.run();
        }
    }

    /**
     * True, after a warning under the caller's tag, unless both switches are on; e.g. ad switch on
     * but totalSwitch off gives true and the load is refused.
     */
    private static boolean adsOff(String tag) {
        if (AdConfigHelper.getAdSwitch() && AdGlobals.instance.totalSwitch) {
            return false;
        }
        AdLogger.w(tag, "Ads are switched off, the load is refused.");
        return true;
    }

    /**
     * The init check comes before the switch check, so a deferred call re-runs the whole method,
     * switch check included, once init is done.
     */
    public static void loadAppOpenAd(Context context, OnOpenAppLoadListener listener) {
        if (!AdSdkManager.initDone) {
            AdLogger.d("GAD_Open", "The sdk is initializing, the open ad loads when it is done.");
            // Captures this call's context and listener; the call is repeated as is, so it can be
            // refused then or queued again.
            waitingForInit.add(() -> loadAppOpenAd(context, listener));
            return;
        }
        if (adsOff("GAD_Open")) {
            listener.onAdError(SWITCH_OFF, "Ads are switched off.");
            return;
        }
        AdHelperData helper = AdHolder.helper;
        // The source is read only when the object is first made, so a later change of source keeps
        // the open-app ad class chosen here.
        if (helper.openAppAd == null) {
            String unitId = AdGlobals.instance.appOpenUnitId;
            int source = AdConfigHelper.getAdSource();
            helper.openAppAd = source == 2 ? new AdmobAppOpenAd(unitId)
                    : source == 3 ? new TopOnOpenAd(unitId) : new OpenAppAd(unitId);
        }
        // Set before the load so the ad's reports through AdCallbackManager reach this listener;
        // there is one slot, so a newer load's listener replaces an older one.
        AdCallbackManager.getInstance().openAppLoadListener = listener;
        helper.openAppAd.load(1);
    }

    /**
     * False until a load has created the object, then whatever the ad object says.
     */
    public static boolean isOpenAppAdReady() {
        return AdHolder.helper.openAppAd != null && AdHolder.helper.openAppAd.isReady();
    }

    /**
     * No switch check here: a show only needs an earlier load to have created the object, even if
     * that load failed.
     */
    public static void showAppOpenAd(Activity activity, OnOpenAppShowListener listener) {
        if (AdHolder.helper.openAppAd == null) {
            listener.onAdError(NOT_LOADED, "You should call load function first.");
            return;
        }
        // The one show slot; a later show replaces this listener.
        AdCallbackManager.getInstance().openAppShowListener = listener;
        AdHolder.helper.openAppAd.show(activity);
    }

    public static void loadInterstitial(Context context, GameAdLoadListener listener) {
        if (adsOff("GAD_Interstitial")) {
            listener.onAdFailedToLoad(SWITCH_OFF, "Ads are switched off.");
            return;
        }
        // The context of the first call is kept in the ad object; later calls' contexts are not
        // used.
        if (AdHolder.helper.interstitialAd == null) {
            AdHolder.helper.interstitialAd = new TopOnInterstitialAd(context, AdGlobals.instance.interstitialUnitId);
        }
        AdHolder.helper.interstitialAd.loadAd(listener);
    }

    public static boolean isInterstitialReady() {
        return AdHolder.helper.interstitialAd != null && AdHolder.helper.interstitialAd.isReady();
    }

    public static void showInterstitial(Activity activity, GameAdShowListener listener) {
        if (AdHolder.helper.interstitialAd == null) {
            listener.onShowFailed(NOT_LOADED, "You should call load function first.");
            return;
        }
        AdHolder.helper.interstitialAd.show(activity, listener);
    }

    public static void loadReward(Context context, GameAdLoadListener listener) {
        if (adsOff("GAD_Reward")) {
            listener.onAdFailedToLoad(SWITCH_OFF, "Ads are switched off.");
            return;
        }
        AdHelperData helper = AdHolder.helper;
        // The source is read on every call, so a change of source switches between the two reward
        // objects, and both can end up existing.
        if (AdConfigHelper.getAdSource() == 2) {
            if (helper.rewardInterstitialAd == null) {
                helper.rewardInterstitialAd = new AdmobRewardInterstitialAd(context, AdGlobals.instance.rewardInterstitialUnitId);
            }
            helper.rewardInterstitialAd.load(listener);
        } else {
            if (helper.rewardAd == null) {
                helper.rewardAd = new RewardAd(context, AdGlobals.instance.rewardUnitId);
            }
            helper.rewardAd.load(listener);
        }
    }

    public static boolean isRewardReady() {
        AdHelperData helper = AdHolder.helper;
        if (AdConfigHelper.getAdSource() == 2) {
            return helper.rewardInterstitialAd != null && helper.rewardInterstitialAd.isReady();
        }
        return helper.rewardAd != null && helper.rewardAd.isReady();
    }

    /**
     * The object must match the current source: e.g. with source 2 and only rewardAd loaded
     * earlier under another source, the last branch reports -110.
     */
    public static void showReward(Activity activity, GameAdRewardShowListener listener) {
        AdHelperData helper = AdHolder.helper;
        if (AdConfigHelper.getAdSource() == 2 && helper.rewardInterstitialAd != null) {
            helper.rewardInterstitialAd.show(activity, listener);
        } else if (AdConfigHelper.getAdSource() != 2 && helper.rewardAd != null) {
            helper.rewardAd.show(activity, listener);
        } else {
            listener.onShowFailed(NOT_LOADED, "You should call load function first.");
        }
    }

    /**
     * Needs no context or unit id; the fallback loader is made once and reused.
     */
    public static void loadNative(GameAdLoadListener listener) {
        if (adsOff("GAD_Info")) {
            listener.onAdFailedToLoad(SWITCH_OFF, "Ads are switched off.");
            return;
        }
        if (AdHolder.helper.nativeAd == null) {
            AdHolder.helper.nativeAd = new FallbackNativeAd();
        }
        AdHolder.helper.nativeAd.loadAd(listener);
    }

    /**
     * Every source gets the same banner unit id; the source is read on each call, but bannerAd's
     * class (TopOn for 3, Hisavana otherwise) is fixed when it is first made.
     */
    public static void showBanner(Activity activity, ViewGroup container, GameAdBannerListener listener) {
        if (adsOff("GAD_Banner")) {
            listener.onAdFailedToLoad(SWITCH_OFF, "Ads are switched off.");
            return;
        }
        AdHelperData helper = AdHolder.helper;
        String unitId = AdGlobals.instance.bannerUnitId;
        int source = AdConfigHelper.getAdSource();
        if (source == 2) {
            if (helper.bannerController == null) {
                helper.bannerController = new BannerAdController();
            }
            helper.bannerController.show(activity, container, unitId, listener);
        } else {
            if (helper.bannerAd == null) {
                helper.bannerAd = source == 3 ? new TopOnBannerAdapter() : new HsBannerAdapter();
            }
            helper.bannerAd.show(activity, container, unitId, listener);
        }
    }

    /**
     * Not gated by adsOff or any load; the controller is made once and shown with the caller's
     * layout params.
     */
    public static void showFloatBall(Activity activity, FrameLayout.LayoutParams params) {
        if (AdHolder.helper.floatBall == null) {
            AdHolder.helper.floatBall = new FloatBallController();
        }
        AdHolder.helper.floatBall.show(activity, params);
    }
}
