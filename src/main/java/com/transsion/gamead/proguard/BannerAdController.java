/*
 * Shows an AdMob banner. show creates the AdView and posts a BannerLayoutTask on the container,
 * which attaches the view and starts the load; BannerAdListener and PaidEventListener report back
 * here. After each load answer the banner reloads itself once the config's refresh time (ms) has
 * passed, when that time is above 0. events is the banner's one event builder.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdBannerListener;
import com.transsion.gamead.adconfig.AdConfigHelper;

public final class BannerAdController {
    public ViewGroup container;
    public AdView adView;
    public GameAdBannerListener listener;
    public String adUnitId;
    public String responseId;
    public String adSourceId;
    public boolean loading;
    public AdEventBuilder events;

    public void show(Activity activity, ViewGroup container, String adUnitId, GameAdBannerListener listener) {
        AdLogger.info("GAD_Banner", "Show banner by admob.");
        this.container = container;
        this.adUnitId = adUnitId;
        this.listener = listener;
        events = new AdFormatEvent("banner", adUnitId);
        if (adView != null) {
            adView.destroy();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        loading = true;
        container.post(new BannerLayoutTask(this, activity, 0));
    }

    public void onLoaded() {
        AdLogger.info("GAD_Banner", "On banner loaded by admob.");
        loading = false;
        GameAnalytics.tracker(events.markLoadResult(true).params);
        if (listener != null) {
            listener.onAdLoaded();
        }
        scheduleRefresh();
    }

    public void onLoadFailed(int code, String message) {
        AdLogger.error("GAD_Banner", "On banner fail to load by admob, the code = " + code + ",the message = " + message);
        loading = false;
        GameAnalytics.tracker(events.markLoadFailed(code, message, 1).params);
        if (listener != null) {
            listener.onAdFailedToLoad(code, message);
        }
        scheduleRefresh();
    }

    public void onClosed() {
        AdLogger.info("GAD_Banner", "On banner closed by admob.");
        GameAnalytics.tracker(events.markClosed().params);
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    private void scheduleRefresh() {
        final AdView view = adView;
        int refreshTime = AdConfigHelper.getBannerRefreshTime();
        if (refreshTime > 0 && view != null) {
            // A refresh of a view that show has since replaced, or one that overlaps a running
            // load, is dropped.
            view.postDelayed(() -> {
                if (view == adView && !loading) {
                    AdLogger.info("GAD_Banner", "Refresh banner by admob.");
                    loading = true;
                    GameAnalytics.tracker(events.markCallLoad().params);
                    view.loadAd(new AdRequest.Builder().build());
                }
            }, refreshTime);
        }
    }
}
