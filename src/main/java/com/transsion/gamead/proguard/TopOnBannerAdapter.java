/*
 * Drives a TopOn banner view for the shared banner base class. loadBanner creates the view and
 * posts the sizing and load step to the container. reload requests a new ad on the existing view,
 * and destroyBanner releases it.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.transsion.game.analytics.GameAnalytics;

public final class TopOnBannerAdapter extends BannerAd {
    public ATBannerView bannerView;

    @Override
    public final String getPlatformName() {
        return "top on";
    }

    @Override
    public final void removeListener() {
        if (null != bannerView) {
            bannerView.setBannerAdListener(null);
        }
    }

    @Override
    public final void reload() {
        if (null != bannerView) {
            GameAnalytics.tracker(events.markCallLoad().params);
            bannerView.loadAd();
        }
    }

    @Override
    public final void destroyBanner() {
        if (null != bannerView) {
            bannerView.destroy();
            bannerView.removeAllViews();
            // Set to null so that, after destruction, reload does nothing and getBannerView
            // returns null.
            bannerView = null;
        }
    }

    @Override
    public final ViewGroup getBannerView() {
        return bannerView;
    }

    @Override
    public final void loadBanner(Activity activity, int bannerType) {
        bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(adUnitId);
        AdLogger.debug("GAD_Banner", "Try to get banner view draw by topOn.");
        // Posted rather than run now, so the container's measured width is available to
        // TopOnBannerLoadTask.
        container.post(new TopOnBannerLoadTask(this));
    }
}
