/*
 * Posted by AnimationStateListener two seconds after the ball appeared: dims the ball to half,
 * and AnimationEndStateListener moves it to state 3 when that animation ends.
 */
package com.transsion.gamead.proguard;

import androidx.core.view.ViewCompat;

public final class DelayedStateTask implements Runnable {
    public final AnimationStateListener listener;

    public DelayedStateTask(AnimationStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FloatBallView ball = listener.ball;
        ViewCompat.animate(ball).alpha(0.5f).setDuration(300)
                .setListener(new AnimationEndStateListener(ball)).start();
    }
}
