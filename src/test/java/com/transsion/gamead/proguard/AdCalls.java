/*
 * Test listener for every ad format: records each call as a short string, in order.
 */
package com.transsion.gamead.proguard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdRewardShowListener;
import com.transsion.gamead.GameRewardItem;
import com.transsion.gamead.OnOpenAppLoadListener;
import com.transsion.gamead.OnOpenAppShowListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * One recorder implements all four listener interfaces, so a test can pass the same object for
 * loading and for showing and check the order of calls across both in list.
 */
class AdCalls implements OnOpenAppLoadListener, OnOpenAppShowListener, GameAdLoadListener, GameAdRewardShowListener {
    final List<String> list = new ArrayList<>();

    /**
     * Moves the main looper's clock forward by the given seconds, running every task that falls
     * due in that time.
     */
    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public void onAdLoaded() { list.add("loaded"); }
    /**
     * Error and failed-to-load entries keep only the code; the message is dropped.
     */
    public void onAdError(int code, String message) { list.add("error " + code); }
    public void onAdFailedToLoad(int code, String message) { list.add("failed " + code); }
    public void onAdShowed() { list.add("showed"); }
    public void onAdDismissed() { list.add("dismissed"); }
    public void onAdClicked() { list.add("clicked"); }
    public void onShow() { list.add("show"); }
    public void onClose() { list.add("close"); }
    public void onClick() { list.add("click"); }
    public void onAdImpression() { list.add("impression"); }
    public void onShowFailed(int code, String message) { list.add("show failed " + code); }
    /**
     * Only the very DEFAULT_REWARD object is recorded as "reward"; any other item, even one with
     * the same fields, becomes "other reward".
     */
    public void onUserEarnedReward(GameRewardItem item) { list.add(item == GameRewardItem.DEFAULT_REWARD ? "reward" : "other reward"); }
}
