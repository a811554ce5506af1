/*
 * Runnable that reloads its BaseAd2 owner's open-app ad using mOpenAdKey as read when the task
 * runs, not when it was created.
 */
package com.transsion.gamead.proguard;

public final class RetryOpenAdTask implements Runnable {
    public final BaseAd2 owner;

    public RetryOpenAdTask(BaseAd2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdLogger.info("GAD_Open", "Call to retry load open app ad.");
        owner.load(owner.mOpenAdKey);
    }
}
