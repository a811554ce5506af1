/*
 * The SDK's event recorder: init, called once by AdSdkManager.init, binds it to the application
 * whose events it records.
 */
package com.transsion.gamead.proguard;

import android.app.Application;

public final class AdEventRecorder {
    public static final AdEventRecorder INSTANCE = new AdEventRecorder();

    public Application application;

    private AdEventRecorder() {
    }

    public void init(Application application) {
        this.application = application;
        AdLogger.d("GAD_Info", "Event recorder ready for " + application.getPackageName());
    }
}
