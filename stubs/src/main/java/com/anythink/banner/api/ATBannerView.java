/*
 * Stand-in for the TopOn (AnyThink) SDK (an ad service, not rebuilt): a banner view. loadAd
 * answers on the main looper through the listener set when the answer comes: a failure when the
 * placement id is empty, else the load and then the banner's show, with a network firm id taken
 * from the placement id.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        // The stand-in draws no ad, so the sizing extras are not kept.
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String id = placementId;
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(id)) {
                listener.onBannerFailed(new AdError("4001", "placement id is empty"));
                return;
            }
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo(id.hashCode() & 0xff));
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
