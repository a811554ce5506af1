/*
 * Animator listener for a FloatBallView: when the animation ends it resets the view's state to 0, then
 * stores a new PostAnimationTask on the view's retryRunnable field and posts it on the view to run
 * 3000 ms later.
 */
package com.transsion.gamead.proguard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationRetryListener extends AnimatorListenerAdapter {
    public AnimationRetryListener(FloatBallView adView) {
        super();
        this.adView = adView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        adView.setState(0);
        PostAnimationTask retryRunnable = new PostAnimationTask(this);
        adView.retryRunnable = retryRunnable;
        adView.postDelayed(retryRunnable, 3000);
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }
    public final FloatBallView adView;
}
