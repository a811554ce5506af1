/*
 * Runnable that reloads its BaseOpenAd owner's open-app ad using lastLoadFrom as read when the task
 * runs, not when it was created.
 */
package com.transsion.gamead.proguard;

public final class RetryOpenAdTask implements Runnable {
    public final BaseOpenAd owner;

    public RetryOpenAdTask(BaseOpenAd owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdLogger.info("GAD_Open", "Call to retry load open app ad.");
        owner.load(owner.lastLoadFrom);
    }
}
