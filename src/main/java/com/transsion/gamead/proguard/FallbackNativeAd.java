/*
 * Native ad loader that never delivers an ad. Loading with a listener always reports failure code
 * 3, "no ad". Showing always reports -3, "not ready". The listener-less load and onDestroy do
 * nothing.
 */
package com.transsion.gamead.proguard;

import android.util.Log;

import com.transsion.gamead.GameAdLoadListener;
import com.transsion.gamead.GameAdShowListener;
import com.transsion.gamead.GameNativeAdView;
import com.transsion.gamead.GameNativeAdViewBinder;

public final class FallbackNativeAd extends NativeAdLoader implements NativeAd {
    static {
        if (!com.transsion.gamead.AdGlobals.instance.debuggable) {
            Log.isLoggable("GameNativeAd", Log.VERBOSE);
        }
    }

    public FallbackNativeAd() {
        new NativeAdCache(com.transsion.gamead.AdNameProvider.getAdName());
    }

    @Override
    public final void loadAd() {

    }

    @Override
    public final void loadAd(GameAdLoadListener adLoadListener) {
        // A null listener is accepted, and the failure then goes unreported; showAd treats a null
        // showListener the same way.
        if (adLoadListener != null) {
            adLoadListener.onAdFailedToLoad(3, "no ad");
        }
    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void showAd(GameNativeAdView view, GameNativeAdViewBinder binder, GameAdShowListener showListener) {
        if (showListener != null) {
            showListener.onShowFailed(-3, "not ready");
        }
    }
}
