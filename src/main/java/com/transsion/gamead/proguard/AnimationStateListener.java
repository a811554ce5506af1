/*
 * When an animation on the view finishes, moves the view to state 2 and schedules a follow-up task
 * two seconds later.
 */
package com.transsion.gamead.proguard;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public final class AnimationStateListener implements ViewPropertyAnimatorListener {
    public final FloatBallView ball;

    public AnimationStateListener(FloatBallView ball) {
        this.ball = ball;
    }

    @Override
    public final void onAnimationStart(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        ball.setState(2);
        DelayedStateTask dimTask = new DelayedStateTask(this);
        // Kept on the view, so the view holds a reference to the task it scheduled.
        ball.pendingTask = dimTask;
        ball.postDelayed(dimTask, 2000L);
    }

    @Override
    public final void onAnimationCancel(View view) {
    }
}
