/*
 * The banner: the SDK's banner is shown in its frame at the bottom of the main activity,
 * and hideTemp/showTemp hide and bring back that frame.
 */
package com.lansara.platform.transsion.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerInItsFrameAtTheBottomHiddenForFullScreenAds() throws Exception {
        Activity main = Host.mainActivity();
        Host host = new Host();
        new Banner().init("sc_banner", host);
        Host.waitFor(() -> host.events.contains("present"));
        FrameLayout frame = main.findViewById(R.id.paynicorn_banner_ad_frame_id);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
        assertTrue(frame.getChildAt(0) instanceof AdView);
        Banner.hideTemp();
        assertEquals(View.GONE, frame.getVisibility());
        Banner.showTemp();
        assertEquals(View.VISIBLE, frame.getVisibility());
    }
}
