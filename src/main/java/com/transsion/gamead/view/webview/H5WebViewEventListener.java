/*
 * The SDK's H5 page events in one class: a WebViewClient that lets the WebView load every URL
 * itself, and whose chromeClient forwards the page's progress to onProgressChanged.
 */
package com.transsion.gamead.view.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class H5WebViewEventListener extends WebViewClient {
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            H5WebViewEventListener.this.onProgressChanged(view, newProgress);
        }
    };

    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
