/*
 * Runs on the banner container's message queue after TopOnBannerAdapter.loadBanner posts it, so
 * the container has already been measured. It sizes the TopOn banner to that width, attaches the
 * view and starts the load. If the container or the view is missing, it reports failure code -140
 * instead.
 */
package com.transsion.gamead.proguard;

import com.transsion.game.analytics.GameAnalytics;

import java.util.HashMap;

public final class TopOnBannerLoadTask implements Runnable {
    public final TopOnBannerAdapter banner;

    public TopOnBannerLoadTask(TopOnBannerAdapter bannerAdapter) {
        this.banner = bannerAdapter;
    }

    @Override
    public final void run() {
        AdLogger.debug("GAD_Banner", "On get banner view pre draw by topOn.");
        if (banner.container != null && banner.bannerView != null) {
            AdLogger.debug("GAD_Banner", "Config bannerView size and layout config by topOn.");
            // The width is read inside the posted task so that it reflects a layout pass. A width
            // of 0 is passed on unchanged to the adaptive settings.
            int width = banner.container.getMeasuredWidth();
            // Adaptive banner settings, sized to the measured container width.
            HashMap<String, Object> localExtra = new HashMap<>();
            localExtra.put("adaptive_type", 0);
            localExtra.put("adaptive_orientation", 0);
            localExtra.put("adaptive_width", width);
            banner.bannerView.setLocalExtra(localExtra);
            banner.bannerView.setBannerAdListener(new TopOnBannerListener(this));
            //add ad to layout
            banner.container.addView(banner.bannerView);
            banner.bannerView.loadAd();
            GameAnalytics.tracker(banner.events.markCallLoad().params);
        } else {
            AdLogger.error("GAD_Banner", "The banner container object is null by topOn.");
            if (banner.bannerListener != null) {
                banner.bannerListener.onAdFailedToLoad(-140, "The banner container object is null.");
            }
            // Clears the loading flag, since no load was started.
            banner.loading = false;
        }
    }
}
