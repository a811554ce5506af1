/*
 * Utils: dp/px rounding and screen size at the display's density, string resources read
 * as types with null for what fails, the whole-day date difference, the click throttle and the
 * debug-only toast.
 */
package com.lansara.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lansara.core.ads.BaseAd;
import com.lansara.shancunity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UtilsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void screenAndDensity() {
        // The result is truncated after adding 0.5: 10.3 dp × 2 = 20.6, + 0.5 = 21.1, giving 21;
        // 20.9 px / 2 = 10.45, + 0.5 = 10.95, giving 10.
        assertEquals(21, Utils.dip2px(app, 10.3f)); // 20.6 + 0.5
        assertEquals(10, Utils.px2dip(app, 20.9f)); // 10.45 + 0.5
        assertArrayEquals(new int[]{720, 1280}, Utils.getScreenWH(app));
        assertFalse(Utils.isLandscape(app));
    }

    @Test
    public void typedStringsNullOnFailure() {
        assertEquals("OK", Utils.getString(app, R.string.shanc_OK));
        assertNull(Utils.getString(app, 0));
        // A resource that exists but doesn't parse gives null for numbers, yet false for a
        // boolean; only a missing resource (id 0) gives null there.
        assertNull(Utils.getInt(app, R.string.shanc_OK));
        assertNull(Utils.getLong(app, 0));
        assertFalse(Utils.getBoolean(app, R.string.shanc_OK));
        assertNull(Utils.getBoolean(app, 0));
        assertNull(Utils.getMetaDataFromApp(app, "channel")); // the manifest has no meta-data
    }

    @Test
    public void dateDiffClickThrottleDebugToast() throws Exception {
        // The expected 2, not 1, shows that the time of day is not counted; a date that can't be
        // parsed gives 0.
        assertEquals(2, Utils.getDateDiff("2024-01-03", "2024-01-01 18:00"));
        assertEquals(0, Utils.getDateDiff("soon", "2024-01-01"));
        // The first call passes and a second one right after it is caught as too fast.
        assertFalse(Utils.isFastClick());
        assertTrue(Utils.isFastClick());
        ShadowToast.reset();
        BaseAd.configJson.put("env", "release");
        Utils.showToastDebug(app, "hidden");
        assertEquals(0, ShadowToast.shownToastCount());
        BaseAd.configJson.put("env", "debug");
        Utils.showToastDebug(app, "shown");
        assertEquals("shown", ShadowToast.getTextOfLatestToast());
        // In this zone 2024-03-31 lasts 23 hours, and it still counts as a whole day.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // clocks forward on 2024-03-31
        assertEquals(2, Utils.getDateDiff("2024-03-30", "2024-04-01"));
    }
}
