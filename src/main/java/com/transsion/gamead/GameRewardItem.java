/*
 * The reward handed to the app when the user has earned it. The SDK always hands DEFAULT_REWARD.
 */
package com.transsion.gamead;

public final class GameRewardItem {
    public static final GameRewardItem DEFAULT_REWARD = new GameRewardItem("reward", 1);

    private final String type;
    private final int amount;

    public GameRewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
