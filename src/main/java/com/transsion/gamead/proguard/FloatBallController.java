/*
 * The SDK's float ball. show takes the previous ball off the screen and puts a FloatBallView on the
 * activity's content with the caller's layout params, hidden, and queues a FloatBallTask of type 5,
 * so both the stored config (run at once here) and the server's later one reach apply: the ball
 * shows only while floatBallSwitch is "1".
 * A click wakes the ball and opens the config's page in a WebView with an H5Bridge and an
 * H5PageEventListener; messages for the page wait in pendingMessages until it has loaded.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.transsion.gamead.adconfig.AdConfigHelper;
import com.transsion.gamead.bean.FloatBallConfig;
import com.transsion.gamead.view.webview.H5Bridge;

import java.util.ArrayList;

public final class FloatBallController {
    public volatile boolean pageLoaded;
    public final PendingMessages pendingMessages = new PendingMessages();
    public FloatBallView ball;
    public H5Bridge bridge;
    public String url;

    public void show(Activity activity, FrameLayout.LayoutParams params) {
        if (ball != null && ball.getParent() != null) {
            ((ViewGroup) ball.getParent()).removeView(ball);
        }
        FloatBallView view = new FloatBallView(activity);
        view.setVisibility(View.GONE);
        view.setOnClickListener(v -> {
            view.wake();
            openPage(activity);
        });
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view, params);
        ball = view;
        synchronized (ConfigLock.lock) {
            ConfigLock.queue.tasks.add(new FloatBallTask(5, this));
            AdThreadPool.submit(new FloatBallUpdateTask(100, AdConfigHelper.readFloatBallConfig()));
        }
    }

    void apply(FloatBallConfig config) {
        boolean on = config != null && "1".equals(config.floatBallSwitch);
        AdLogger.info("GAD_Ball", "Float ball switch " + on);
        url = config == null ? null : config.floatBallUrl;
        if (on && ball.getVisibility() != View.VISIBLE) {
            ball.startRun();
        }
        ball.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    private void openPage(Activity activity) {
        AdLogger.info("GAD_Ball", "Open float ball page " + url);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        H5PageEventListener events = new H5PageEventListener();
        webView.setWebViewClient(events);
        webView.setWebChromeClient(events.chromeClient);
        bridge = new H5Bridge(webView, new FloatBallBridgeListener(this));
        webView.addJavascriptInterface(bridge, "CommonBridge");
        pageLoaded = false;
        // Tells the page it was opened from the ball, once it has loaded.
        pendingMessages.add("open");
        Dialog page = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        page.setContentView(webView);
        page.setOnDismissListener(d -> webView.destroy());
        page.show();
        webView.loadUrl(url);
    }

    /** Messages for the page; getAll hands them all out and empties the queue. */
    public static final class PendingMessages {
        private final ArrayList<String> messages = new ArrayList<>();

        public synchronized void add(String message) {
            messages.add(message);
        }

        public synchronized ArrayList getAll() {
            ArrayList<String> all = new ArrayList<>(messages);
            messages.clear();
            return all;
        }
    }
}
