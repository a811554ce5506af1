/*
 * A show listener for reward ads: also told when the user has earned the reward.
 */
package com.transsion.gamead;

public interface GameAdRewardShowListener extends GameAdShowListener {
    void onUserEarnedReward(GameRewardItem rewardItem);
}
