/*
 * WebView event listener for the float ball H5 page that only logs. Progress and page finish go to
 * AdLogger at info level, and errors go to GameSDKUtils.LOG and AdLogger. Both URL-override
 * overloads leave the decision to H5WebViewEventListener, and the string variant also logs the
 * URL.
 */
package com.transsion.gamead.proguard;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.transsion.gamead.view.webview.H5WebViewEventListener;
import com.transsion.gamecore.util.GameSDKUtils;

public final class H5PageEventListener extends H5WebViewEventListener {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        AdLogger.info("GAD_Ball", "onProgressChanged = " + newProgress);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AdLogger.info("GAD_Ball", "onPageFinished");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The older error callback with code, description and failing URL; the same text goes to
        // both loggers.
        GameSDKUtils.LOG.e("FloatBall onReceivedError() -> errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
        AdLogger.error("GAD_Ball", "FloatBall onReceivedError() -> errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AdLogger.info("GAD_Ball", "Should override url loading, the url = " + url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Logs the URL, status code and reason phrase. GameSDKUtils gets it at error level and
        // AdLogger at info level.
        GameSDKUtils.LOG.e("FloatBall onReceivedHttpError() -> request:" + request.getUrl() + " errorResponse code:" + errorResponse.getStatusCode() + " ReasonPhrase:" + errorResponse.getReasonPhrase());
        AdLogger.info("GAD_Ball", "FloatBall onReceivedHttpError() -> request:" + request.getUrl() + " errorResponse code:" + errorResponse.getStatusCode() + " ReasonPhrase:" + errorResponse.getReasonPhrase());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Only logs the SSL error; super is not called.
        GameSDKUtils.LOG.e("FloatBall onReceivedSslError() -> error:" + error);
    }
}
