/*
 * Reports each AdMob paid event for the host's rewarded interstitial. The currency code, value in
 * micros and precision go into a revenue event, together with the host's current response id and
 * ad-source id.
 */
package com.transsion.gamead.proguard;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.transsion.game.analytics.GameAnalytics;

public final class RewardPaidEventListener implements OnPaidEventListener {
    public AdRevenueInfo eventReporter;
    public final AdmobRewardInterstitialAd host;

    public RewardPaidEventListener(AdmobRewardInterstitialAd rewardAd) {
        this.host = rewardAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        String currencyCode = adValue.getCurrencyCode();
        long valueMicros = adValue.getValueMicros();
        int precision = adValue.getPrecisionType();
        // Created on the first paid event and reused afterwards, so each event refills the same
        // params.
        if (eventReporter == null) {
            eventReporter = new AdRevenueInfo("rewardInterstitial", com.transsion.gamead.AdSettings.getRewardInterstitialUnitId());
        }
        eventReporter.fillRevenue(currencyCode, valueMicros, precision, host.responseId, host.adSourceId);
        GameAnalytics.tracker(eventReporter.params);
    }
}
