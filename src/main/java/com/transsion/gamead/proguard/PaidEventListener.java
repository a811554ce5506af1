/*
 * Turns AdMob paid events for a banner into revenue analytics. Each callback fills an
 * AdRevenueInfo with currency, micros value, precision and the banner's latest responseId and
 * adSourceId, then tracks its params.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.transsion.game.analytics.GameAnalytics;

/**
 * 收益回调
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final BannerLayoutTask owner;
    public AdRevenueInfo revenueInfo;

    public PaidEventListener(BannerLayoutTask owner) {
        this.owner = owner;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        String currency = value.getCurrencyCode();
        long valueMicros = value.getValueMicros();
        int precision = value.getPrecisionType();
        // Created on the first paid event and reused afterwards, so adUnitId is read only at that
        // first event.
        if (revenueInfo == null) {
            revenueInfo = new AdRevenueInfo("banner", owner.banner.adUnitId);
        }
        revenueInfo.fillRevenue(currency, valueMicros, precision, owner.banner.responseId, owner.banner.adSourceId);
        GameAnalytics.tracker(revenueInfo.params);
    }
}
