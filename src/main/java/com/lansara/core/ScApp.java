/*
 * The Application. onCreate reads the app config asset app_config.json into BaseAd (the config
 * and the main activity class), starts tracking the running main activity, and starts the ad
 * platform plug-in named in the config: its AdInit is created by name, so the core imports no
 * plug-in class. The static getters answer from the config.
 */
package com.lansara.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.lansara.core.ads.BaseAd;
import com.lansara.core.ads.inter.BaseAdInit;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class ScApp extends Application implements Application.ActivityLifecycleCallbacks {
    private static Activity mainActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        try (InputStream in = getAssets().open("app_config.json")) {
            BaseAd.configJson = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            BaseAd.mainActivityCls = Class.forName(BaseAd.configJson.getString("main_activity"));
        } catch (Exception e) {
            throw new IllegalStateException("Can not read the app config app_config.json", e);
        }
        Log.i("ScApp", "App start, env = " + BaseAd.configJson.optString("env"));
        registerActivityLifecycleCallbacks(this);
        ((BaseAdInit) newPlatformObject("AdInit")).init(this);
    }

    /**
     * A new instance of the class of that simple name in the configured plug-in package.
     */
    public static Object newPlatformObject(String simpleName) {
        try {
            return Class.forName(getPlatformInfo().getString("package") + "." + simpleName)
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Can not create the ad platform's " + simpleName, e);
        }
    }

    /**
     * env is one of debug, staging and release.
     */
    public static boolean isDebug() {
        return "debug".equals(BaseAd.configJson.optString("env"));
    }

    public static boolean isStaging() {
        return "staging".equals(BaseAd.configJson.optString("env"));
    }

    public static JSONObject getPlatformInfo() {
        return BaseAd.configJson.optJSONObject("platform");
    }

    /**
     * The main activity from its creation to its destruction, else null.
     */
    public static Activity getMainActivity() {
        return mainActivity;
    }

    public static boolean isLandscape() {
        return "landscape".equals(BaseAd.configJson.optString("orientation"));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (BaseAd.mainActivityCls.isInstance(activity))
            mainActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == mainActivity)
            mainActivity = null;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
