/*
 * Sets the view to state 3 once its animation ends. A cancelled animation leaves the state
 * unchanged, and nothing happens at start.
 */
package com.transsion.gamead.proguard;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public final class AnimationEndStateListener implements ViewPropertyAnimatorListener {
    public final FloatBallView ball;

    public AnimationEndStateListener(FloatBallView ball) {
        this.ball = ball;
    }

    @Override
    public final void onAnimationEnd(View view) {
        ball.setState(3);
    }

    @Override
    public final void onAnimationCancel(View view) {
    }

    @Override
    public final void onAnimationStart(View view) {
    }
}
