/*
 * The float ball: a solid round placeholder, with a red dot while the page reports a count. A run
 * fades it in (state 1, then 2 through AnimationStateListener); two seconds later DelayedStateTask
 * dims it to half (state 3 through AnimationEndStateListener). wake brings it back (state 0 through
 * AnimationRetryListener) and a PostAnimationTask starts a new run three seconds later.
 */
package com.transsion.gamead.proguard;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class FloatBallView extends View {
    public int state;
    public int redDots;
    public DelayedStateTask pendingTask;
    public PostAnimationTask retryRunnable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatBallView(Context context) {
        super(context);
        setAlpha(0f);
    }

    public void setState(int state) {
        this.state = state;
        AdLogger.debug("GAD_Ball", "Ball state " + state);
    }

    public void setRedDots(int count) {
        redDots = count;
        invalidate();
    }

    public void startRun() {
        setState(1);
        ViewCompat.animate(this).alpha(1f).setDuration(300)
                .setListener(new AnimationStateListener(this)).start();
    }

    public void wake() {
        removeCallbacks(pendingTask);
        removeCallbacks(retryRunnable);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f).setDuration(300);
        animator.addListener(new AnimationRetryListener(this));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getWidth() / 2f;
        paint.setColor(0xFF3F51B5);
        canvas.drawCircle(r, r, r, paint);
        if (redDots > 0) {
            paint.setColor(Color.RED);
            canvas.drawCircle(2 * r - r / 4, r / 4, r / 4, paint);
        }
    }
}
