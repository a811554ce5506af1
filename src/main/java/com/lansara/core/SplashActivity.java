/*
 * The launcher activity: runs the plug-in's splash step for the ad "sc_default_splash", which
 * starts the main activity, and passes its own lifecycle on to it. The plug-in's Splash is created
 * by name from the configured package; the splash step reports nothing to the host, so no
 * UnityAdCallback is given.
 */
package com.lansara.core;

import android.app.Activity;
import android.os.Bundle;

import com.lansara.core.ads.BaseAdSplash;

public class SplashActivity extends Activity {
    private BaseAdSplash splash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splash = (BaseAdSplash) ScApp.newPlatformObject("Splash");
        splash.init(this, "sc_default_splash", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        splash.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splash.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        splash.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        splash.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splash.onDestroy();
    }
}
