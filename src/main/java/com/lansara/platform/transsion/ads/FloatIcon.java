/*
 * Computes where a floating icon sits over the screen from the ad params margin_left and
 * margin_top. Each margin is read as dp when its magnitude is at least 1 and as a fraction of the
 * screen size when below 1, and its sign picks the edge: positive counts from the left or top,
 * negative from the right or bottom. transDpToPx turns the pair into pixels, and loadAd turns
 * those into FrameLayout gravity and margins. Preloading and hiding do nothing.
 */
package com.lansara.platform.transsion.ads;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lansara.core.ScApp;
import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.BaseAdPlatform;
import com.lansara.core.utils.Utils;
import com.transsion.gamead.AdHelper;

public class FloatIcon extends BaseAdPlatform {
    private static final String TAG = "FloatIcon";

    /**
     * Raw values from the ad params; 0 means no offset on that axis.
     */
    private double marginLeft, marginTop;

    protected boolean initParams() {
        // Defaults of 0.0 leave the icon at the left edge with no vertical gravity.
        marginLeft = getAdParam("margin_left", (double)0);
        marginTop = getAdParam("margin_top", (double)0);
        return true;
    }

    public void loadAd() {
        // WRAP_CONTENT keeps the icon at its own size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        int[] px = this.transDpToPx(marginLeft, marginTop);
        Log.d(TAG, "transDpToPx calc get x = " + px[0] + ", y = " + px[1]);

        int gravity = Gravity.LEFT;
        // Only the margin on the chosen side is set: x = -60 gives RIGHT gravity with rightMargin
        // 60.
        if (px[0] > 0)
            layoutParams.leftMargin = px[0];
        else if (px[0] < 0) {
            gravity = Gravity.RIGHT;
            layoutParams.rightMargin = -px[0];
        }
        // A zero offset here adds no vertical flag, leaving only the horizontal gravity.
        if (px[1] > 0) {
            gravity |= Gravity.TOP;
            layoutParams.topMargin = px[1];
        } else if (px[1] < 0) {
            gravity |= Gravity.BOTTOM;
            layoutParams.bottomMargin = -px[1];
        }
        layoutParams.gravity = gravity;
        AdHelper.showFloatBall(ScApp.getMainActivity(), layoutParams);
    }

    private int[] transDpToPx(double marginLeft, double marginTop) {
        // 提供的矩形距离目前为dp单位，需要转换为px，精确的dp值可能会有误差，但是不会影响太大
        int[] screenWH = Utils.getScreenWH(ScApp.getMainActivity());
        int screenWidth, screenHeight;
        int x = 0;
        int y = 0;

        if (ScApp.isLandscape()) {
            screenWidth = Math.max(screenWH[0], screenWH[1]);
            screenHeight = Math.min(screenWH[0], screenWH[1]);
        } else {
            screenWidth = Math.min(screenWH[0], screenWH[1]);
            screenHeight = Math.max(screenWH[0], screenWH[1]);
        }

        if (marginLeft != 0) {
            // 计算x的距离
            double absX = Math.abs(marginLeft);
            double dpInPx;
            // Example: margin_left -20 at density 3 becomes 60 px, then -60; 0.25 on a 1080 px
            // wide screen becomes 270.
            if (absX >= 1) {
                // 此时x值大于等于1，判定是dp值，将其转换为px，左正右负
                dpInPx = Utils.dip2px(ScApp.getMainActivity(), (float)absX);
                // A dp value that converts to the full screen width or more is dropped and x stays
                // 0.
                if (dpInPx < screenWidth) {
                    x = (int)dpInPx * (marginLeft > 0 ? 1 : -1);
                } else {
                    Log.e(TAG,"marginLeft is too large, more than screen width. so set it to 0");
                }
            } else {
                // A fraction keeps its sign, so -0.1 places the icon a tenth of the width from the
                // right edge.
                x = (int)(screenWidth * marginLeft);
            }
        }

        if (marginTop != 0) {
            // 计算y的距离
            double absY = Math.abs(marginTop);
            double dpInPx;
            if (absY >= 1) {
                // 此时y值大于等于1，判定是dp值，将其转换为px，上正下负
                dpInPx = Utils.dip2px(ScApp.getMainActivity(), (float)absY);
                if (dpInPx < screenHeight) {
                    y = (int)dpInPx * (marginTop > 0 ? 1 : -1);
                } else {
                    Log.e(TAG,"marginTop is too large, more than screen height. so set it to 0");
                }
            } else {
                // Same as for x: 0.1 on a 1920 px tall screen gives y = 192.
                y = (int)(screenHeight * marginTop);
            }
        }
        return new int[]{x, y};
    }

    public void hideAd() {
    }

    @Override
    public void handlePreload(String adId, int index, BaseAd.OnPreloadSuccess listener) {
    }
}
