/*
 * Posted by AnimationRetryListener three seconds after the ball was woken: starts a new run of
 * the ball's animations.
 */
package com.transsion.gamead.proguard;

public final class PostAnimationTask implements Runnable {
    public final AnimationRetryListener listener;

    public PostAnimationTask(AnimationRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adView.startRun();
    }
}
