/*
 * The float icon: its margins become the gravity and margins of the SDK's float ball on the
 * main activity: dp from 1 up, a screen fraction below, the sign picking the edge, and a dp
 * margin as large as the screen dropped.
 */
package com.lansara.platform.transsion.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.transsion.gamead.proguard.AdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FloatIconTest {
    @Test
    public void marginsPlaceTheSdkFloatBall() throws Exception {
        Activity main = Host.mainActivity(); // 720 x 1280 px
        new FloatIcon().init("sc_float_icon", new Host()); // margin_left -20, margin_top 0.3
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) AdHolder.helper.floatBall.ball.getLayoutParams();
        assertSame(main, AdHolder.helper.floatBall.ball.getContext());
        assertEquals(Gravity.RIGHT | Gravity.TOP, p.gravity);
        assertEquals(40, p.rightMargin);
        assertEquals(384, p.topMargin);

        Host.ad("sc_float_icon").getJSONObject("params").put("margin_left", 400).put("margin_top", -0.1);
        View first = AdHolder.helper.floatBall.ball;
        new FloatIcon().init("sc_float_icon", new Host());
        assertNull(first.getParent()); // one ball on the activity
        p = (FrameLayout.LayoutParams) AdHolder.helper.floatBall.ball.getLayoutParams();
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, p.gravity);
        assertEquals(0, p.leftMargin);
        assertEquals(128, p.bottomMargin);
    }
}
