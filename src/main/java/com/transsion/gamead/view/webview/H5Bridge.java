/*
 * The JavaScript bridge of the SDK's H5 pages, added to the WebView as "CommonBridge". The page
 * calls pageLoadFinish and redDotsNumber, which go to the Listener (on the bridge's thread);
 * send hands a message to the page's receiverMessage function (main thread).
 */
package com.transsion.gamead.view.webview;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public final class H5Bridge {
    public final WebView webView;
    public final CommonBridge.Listener listener;

    public H5Bridge(WebView webView, CommonBridge.Listener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @JavascriptInterface
    public void pageLoadFinish() {
        listener.receiverPageLoadFinish();
    }

    @JavascriptInterface
    public void redDotsNumber(int number) {
        listener.receiverRedDotsNumber(number);
    }

    public void send(String message) {
        webView.evaluateJavascript("receiverMessage(" + JSONObject.quote(message) + ")", null);
    }

    public interface CommonBridge {
        interface Listener {
            void receiverPageLoadFinish();

            void receiverRedDotsNumber(int redDotsNumber);
        }
    }
}
