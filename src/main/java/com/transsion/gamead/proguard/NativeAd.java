/*
 * What a native ad offers the SDK: load with a listener, show into a GameNativeAdView with its
 * binder, and release.
 */
package com.transsion.gamead.proguard;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;

public interface NativeAd {
    void loadAd(GameAdLoadListener listener);

    void onDestroy();

    void showAd(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener listener);
}
