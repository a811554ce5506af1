/*
 * Static holder for activity tracking. registerCallbacks records whether the Hisavana splash
 * activity class can be loaded, then registers an ActivityCallbackImpl on the application for
 * activity lifecycle events.
 */
package com.transsion.gamead.proguard;

import java.lang.ref.WeakReference;

public abstract class ActivityTracker {

    /**
     * Holds the activity weakly, so it can still be garbage-collected after it is destroyed.
     */
    public static WeakReference currentActivity;

    public static boolean isHisavanaAvailable;

    public static void registerCallbacks() {
        try {
            Class.forName("com.cloud.hisavana.sdk.common.activity.HisavanaSplashActivity");
            isHisavanaAvailable = true;
        } catch (ClassNotFoundException e) {
            isHisavanaAvailable = false;
        }
        com.transsion.gamead.AdGlobals.instance.application.registerActivityLifecycleCallbacks(new ActivityCallbackImpl());
    }

}
