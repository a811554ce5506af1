/*
 * Drives a Hisavana banner view. loadBanner builds the view and a request body carrying the event
 * listener, adds the view to the container and starts the load. Load failures reported by that
 * listener come back through onLoadFailed, which hands them either to the base class retry logic
 * or to the game's listener.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.hisavana.common.bean.TAdRequestBody;
import com.hisavana.mediation.ad.TBannerView;
import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdLoadListener;

public final class HsBannerAdapter extends BannerAd {
    public TBannerView bannerView;
    public TAdRequestBody requestBody;
    public final Gson gson = new Gson();

    @Override
    public final String getPlatformName() {
        return "hs";
    }

    @Override
    public final void removeListener() {
        if (requestBody != null) {
            requestBody.setAdListener(null);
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
            bannerView = null;
        }
    }

    @Override
    public final ViewGroup getBannerView() {
        return bannerView;
    }

    @Override
    public final void loadBanner(Activity activity, int bannerType) {
        this.bannerView = new TBannerView(activity);
        this.bannerView.setAdSize(0);
        this.bannerView.setAdUnitId(adUnitId);
        // The request body is kept so that removeListener can later detach the listener from it.
        this.requestBody = new TAdRequestBody.AdRequestBodyBuild().setAdditionalListener(new HsBannerAdditionalListener(this)).build();

        // Only 1 and 2 are passed through; any other value, including 0, becomes 0.
        if (bannerType == 1) {
            this.bannerView.setBannerType(1);
        } else if (bannerType == 2) {
            this.bannerView.setBannerType(2);
        } else {
            this.bannerView.setBannerType(0);
        }
        container.addView(this.bannerView);
        // The request body is attached after the view joins the container and before loadAd, so
        // the load reports to HsBannerAdditionalListener.
        this.bannerView.setRequestBody(requestBody);
        GameAnalytics.tracker(events.markCallLoad().params);
        this.bannerView.loadAd();
    }

    @Override
    public final void onLoadFailed(int code, String message) {
        AdLogger.error("GAD_Banner", "On hs banner fail to load , the code = " + code + ",the message = " + message);
        this.loading = false;
        this.loaded = false;
        // With the global retry policy on, retryLoad receives the listener and the game is not
        // told here. Otherwise the failure goes straight to the listener.
        if (SdkFlags.config.enabled) {
            retryLoad(code, message, bannerListener);
        } else {
            GameAdLoadListener loadListener = bannerListener;
            if (null != loadListener) {
                loadListener.onAdFailedToLoad(code, message);
            }
        }
    }
}
