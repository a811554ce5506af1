/*
 * Runs on the main thread: shows the red-dot count the float-ball page reported on the ball.
 */
package com.transsion.gamead.proguard;

public final class RedDotsTask implements Runnable {
    public final FloatBallBridgeListener listener;
    public final int count;

    public RedDotsTask(FloatBallBridgeListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }

    @Override
    public void run() {
        listener.owner.ball.setRedDots(count);
    }
}
