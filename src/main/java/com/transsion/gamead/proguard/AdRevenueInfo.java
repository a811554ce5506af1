/*
 * Revenue event of one ad format and ad unit. Each paid event fills it again with the currency,
 * the value in micros, its precision type and the response and ad-source ids of the ad that
 * earned it; callers then hand its params to GameAnalytics.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.adconfig.AdConfigHelper;

public final class AdRevenueInfo extends BaseEvent {
    public AdRevenueInfo(String adType, String adUnitId) {
        super();
        params.putString("target", "gamead");
        params.putInt("version_type", 2);
        params.putString("action", "paid");
        params.putString("source", AdConfigHelper.getAdSourceName());
        params.putString("adType", adType);
        params.putString("adUnitId", adUnitId);
    }

    public final void fillRevenue(String currency, long valueMicros, int precision, String responseId, String adSourceId) {
        params.putString("currency", currency);
        params.putLong("valueMicros", valueMicros);
        params.putInt("precision", precision);
        params.putString("responseId", responseId);
        params.putString("adSourceId", adSourceId);
    }
}
