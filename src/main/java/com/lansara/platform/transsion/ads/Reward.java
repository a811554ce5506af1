/*
 * Shows a rewarded video through AdHelper when one is ready and reports each stage to the Unity
 * callbacks inherited from BaseAdPlatform. The isReward flag is shared by the reward and close
 * callbacks: it is cleared before each show, set when the user earns the reward, and read on close
 * to choose between skip and dismissed. The banner is hidden while the video is up and restored on
 * close or on a failed show. When nothing is ready, the caller gets error 0 and a new preload is
 * started.
 */
package com.lansara.platform.transsion.ads;

import android.util.Log;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.utils.Utils;
import com.transsion.gamead.AdHelper;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameRewardItem;

public class Reward extends BaseAdPlatform {

    private final static String TAG = "Reward";
    private boolean isReward = false;

    @Override
    public void loadAd() {
        if(AdHelper.isRewardReady()){
            // Clearing the flag here stops a reward from an earlier show from turning this show's
            // close into a dismissed result.
            isReward = false;
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdHelper.showReward(ScApp.getMainActivity(), new GameAdRewardShowListener() {
                        @Override
                        public void onShow() {
                            Log.i(TAG, "Reward show");
                            Banner.hideTemp();
                            new Native().hideAd();

                            onUnityAdPresent();
                        }

                        @Override
                        public void onClose() {
                            Log.i(TAG, "Reward close");
                            // This relies on onUserEarnedReward arriving before onClose; a close
                            // without it counts as a skip.
                            if(!isReward){
                                onUnityAdSkip();
                            }else{
                                onUnityAdDismissed();
                            }
                            isReward = false;
                            Banner.showTemp();
                        }

                        @Override
                        public void onClick() {
                            Log.i(TAG, "Reward onClick");
                            onUnityAdClick();
                        }

                        @Override
                        public void onAdImpression() {
                            Log.i(TAG, "Reward onAdImpression");
                        }

                        @Override
                        public void onShowFailed(int errorCode, String message) {
                            Log.i(TAG, "Reward show fail " + errorCode + " " + message);
                            // The SDK error code is passed on unchanged, then a toast is shown and
                            // the banner is restored.
                            onUnityAdError(errorCode);
                            Utils.showToastOnUiThread(ScApp.getMainActivity(), "No video, please try again later.");
                            Banner.showTemp();
                        }

                        @Override
                        public void onUserEarnedReward(GameRewardItem gameRewardItem) {
                            Log.i(TAG, "Reward onUserEarnedReward " + gameRewardItem.getType() + " " + gameRewardItem.getAmount());
                            isReward = true;
                            onUnityAdComplete();
                        }
                    });
                }
            });
        }else{
            Log.i(TAG, "Reward ad is not ready!");
            onUnityAdError(0);
            Utils.showToastOnUiThread(ScApp.getMainActivity(), "Not ready, please try again later.");
            // The preload is posted to the UI thread so that a later call to loadAd can find a
            // ready ad.
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdPreload.preloadReward(ScApp.getMainActivity());
                }
            });
        }
    }


    @Override
    protected boolean initParams() {
        return true;
    }

    @Override
    public void handlePreload(String adId, int index, BaseAd.OnPreloadSuccess listener) {
    }
}
