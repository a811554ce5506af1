/*
 * The float ball: FloatIcon puts it on the main activity's content through AdHelper, the
 * stored config shows it and the server's hides it; its animations move its states; a click opens
 * the configured page with the bridge, whose load-finish sends the queued message and whose red-dot
 * count reaches the ball.
 */
package com.transsion.gamead.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.lansara.platform.transsion.ads.FloatIcon;
import com.lansara.platform.transsion.ads.Host;
import com.lansara.shancunity.MainPortraitActivity;
import com.transsion.gamead.AdSdkManager;
import com.transsion.gamead.TestRuns;
import com.transsion.gamead.adconfig.AdConfigCallback;
import com.transsion.gamead.adconfig.AdConfigRequestTask;
import com.transsion.gamead.view.webview.H5Bridge;
import com.transsion.gamecore.util.EncryptSP;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    private Activity main;

    /**
     * The stored float ball config (switch "1" and a page URL) is written before the main activity
     * is built, and init is waited for first.
     */
    @Before
    public void storedConfigOn() throws Exception {
        TestRuns.until(() -> AdSdkManager.initDone);
        EncryptSP.putString("sp.key.float_ball_config",
                "{\"floatBallSwitch\":\"1\",\"floatBallUrl\":\"https://h5.test/ball\"}");
        main = Robolectric.buildActivity(MainPortraitActivity.class).setup().get();
    }

    /**
     * Advances the main looper by the given milliseconds; 0 only runs what is already due.
     */
    private static void idleMs(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void floatIconShowsBallByStoredThenServerConfig() throws Exception {
        // FloatIcon.init adds the ball to the main activity's android.R.id.content; the ball is
        // reached through AdHolder.helper.floatBall.
        new FloatIcon().init("sc_float_icon", new Host());
        FloatBallView ball = AdHolder.helper.floatBall.ball;
        assertSame(main.findViewById(android.R.id.content), ball.getParent());
        TestRuns.until(() -> ball.getVisibility() == View.VISIBLE);

        // A server answer with floatBallSwitch "0" is fed straight to AdConfigCallback; the ball
        // is expected to go GONE and ConfigLock's task queue to be empty afterwards.
        new AdConfigCallback(new AdConfigRequestTask(null)).successful(true, 200,
                "{\"configs\":{\"floatBallSwitch\":\"0\"},\"htmls\":{\"floatBallUrl\":\"https://h5.test/b\"}}");
        TestRuns.until(() -> ball.getVisibility() == View.GONE);
        assertTrue(ConfigLock.queue.tasks.isEmpty());
    }

    @Test
    public void statesFollowAnimationsAndClickOpensBridgedPage() throws Exception {
        FloatBallController controller = new FloatBallController();
        // -2 for width and height is FrameLayout.LayoutParams.WRAP_CONTENT.
        controller.show(main, new FrameLayout.LayoutParams(-2, -2));
        FloatBallView ball = controller.ball;
        // The ball reaches state 2, then state 3 after 2000 ms more.
        TestRuns.until(() -> ball.state == 2);
        idleMs(2000);
        assertEquals(3, ball.state);

        // A click puts the ball in state 0 within 300 ms and back in state 2 after 3000 ms more.
        ball.performClick();
        idleMs(300);
        assertEquals(0, ball.state);
        idleMs(3000);
        assertEquals(2, ball.state);

        // The click opens a dialog whose content's first child is the WebView that loaded the
        // stored URL, with H5PageEventListener as its client.
        WebView web = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView page = shadowOf(web);
        assertEquals("https://h5.test/ball", page.getLastLoadedUrl());
        assertTrue(page.getWebViewClient() instanceof H5PageEventListener);
        H5Bridge bridge = (H5Bridge) page.getJavascriptInterface("CommonBridge");
        // pageLoadFinish and redDotsNumber(4) come through the CommonBridge interface; after the
        // looper runs, the queued "open" message has been sent to the page and the ball shows 4
        // red dots.
        bridge.pageLoadFinish();
        bridge.redDotsNumber(4);
        idleMs(0);
        assertEquals("receiverMessage(\"open\")", page.getLastEvaluatedJavascript());
        assertEquals(4, ball.redDots);
    }
}
