/*
 * The app's container for a native ad.
 */
package com.transsion.gamead;

import android.content.Context;
import android.widget.FrameLayout;

public class GameNativeAdView extends FrameLayout {
    public GameNativeAdView(Context context) {
        super(context);
    }
}
