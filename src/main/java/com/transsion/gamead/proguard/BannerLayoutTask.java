/*
 * Runnable that attaches a banner AdView to its container and starts the AdMob load. It sizes an
 * anchored adaptive banner to the container width and adds collapsible extras when asked. It wires
 * BannerAdListener and PaidEventListener with this task as owner, so they reach the same
 * BannerAdController. When the activity is finishing, or the container or view is missing, it
 * reports failure through banner.listener instead.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.transsion.game.analytics.GameAnalytics;

import java.util.UUID;

/**
 * 广告加载和容器关联
 */
public final class BannerLayoutTask implements Runnable {
    /**
     * 0 requests a normal banner, 1 a collapsible banner anchored at the top, and any other
     * non-zero value one anchored at the bottom.
     */
    public final int collapsibleMode;
    public final Activity activity;
    public final BannerAdController banner;

    public BannerLayoutTask(BannerAdController banner, Activity activity, int collapsibleMode) {
        this.banner = banner;
        this.activity = activity;
        this.collapsibleMode = collapsibleMode;
    }

    @Override
    public void run() {
        AdLogger.info("GAD_Banner", "On get banner view pre draw by admob.");
        if (activity != null && !activity.isFinishing()) {
            if (banner.container != null && banner.adView != null) {
                AdLogger.info("GAD_Banner", "Config adview size and layout config by admob.");
                // Adaptive width in dp: container width, or screen width while the container is not measured yet
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                float density = metrics.density;
                int width = banner.container.getWidth();
                banner.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                        (int) ((width == 0 ? metrics.widthPixels : width) / density)));
                ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                banner.adView.setLayoutParams(layout);
                // Precondition: adView must not already have a parent, or addView throws
                // IllegalStateException.
                banner.container.addView(banner.adView);

                AdRequest adRequest;
                if (collapsibleMode != 0) {
                    // Collapsible banner extras: the expanded ad is anchored to the top or the bottom.
                    Bundle extras = new Bundle();
                    if (collapsibleMode == 1) {
                        extras.putString("collapsible", "top");
                    } else {
                        extras.putString("collapsible", "bottom");
                    }
                    // A fresh random id is sent with every collapsible request.
                    extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                } else {
                    adRequest = new AdRequest.Builder().build();
                }
                // Set an AdListener for the AdView, so the Activity can take action when an ad has finished
                // loading.
                banner.adView.setAdListener(new BannerAdListener(this));
                AdLogger.info("GAD_Banner", "Call load banner by admob.");
                // A load event is tracked once per request, before it is sent.
                GameAnalytics.tracker(banner.events.markCallLoad().params);
                banner.adView.loadAd(adRequest);
                banner.adView.setOnPaidEventListener(new PaidEventListener(this));
            } else {
                AdLogger.error("GAD_Banner", "The banner container object is null by admob.");
                if (banner.listener != null) {
                    banner.listener.onAdFailedToLoad(-140, "The banner container object is null.");
                }
                // loading is cleared only here; the finishing-activity branch below leaves
                // banner.loading unchanged.
                banner.loading = false;
            }
        } else {
            AdLogger.error("GAD_Banner", "Activity is finish by admob.");
            if (banner.listener != null) {
                banner.listener.onAdFailedToLoad(-30, "Param must be not null.");
            }
        }
    }
}
