/*
 * Base of a plug-in's splash step: init is given the launcher activity, kept as splashActivity,
 * and the launcher passes its lifecycle on through the on... hooks.
 */
package com.lansara.core.ads;

import android.app.Activity;

import com.lansara.core.ads.inter.UnityAdCallback;

public abstract class BaseAdSplash extends BaseAdPlatform {
    protected Activity splashActivity;

    public abstract void init(Activity activity, String adName, UnityAdCallback adCallback);

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();
}
