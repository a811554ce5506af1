/*
 * The app's entry to the SDK. The Builder gathers the application and the app's settings (debug,
 * env, test devices, the total ad switch) that AdSdkManager.init copies. setInitListener installs
 * the one init listener; when init has already started it is handed the current state at once, so
 * a listener set just after init still hears 100 and then 200 (or only 200 when init is done).
 */
package com.transsion.gamead;

import android.app.Application;

import java.util.List;

public final class AdInitializer {

    private AdInitializer() {
    }

    public static void init(Builder builder) {
        AdGlobals.instance.init(builder);
    }

    public static void setInitListener(InitListener listener) {
        // Under the class lock that sendState takes, so a state change by the init tasks cannot
        // slip between setting the listener and handing it the current state.
        synchronized (AdSdkManager.class) {
            AdSdkManager.initListener = listener;
            int state = AdGlobals.instance.initState;
            if (state != -1) {
                AdSdkManager.sendState(state);
            }
        }
    }

    public static final class Builder {
        private final Application application;
        private boolean debuggable;
        private String env;
        private List<String> testDeviceIds;
        private boolean totalSwitch;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder setEnv(String env) {
            this.env = env;
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public Builder setTotalSwitch(boolean totalSwitch) {
            this.totalSwitch = totalSwitch;
            return this;
        }

        public Application getApplication() {
            return application;
        }

        public boolean isDebuggable() {
            return debuggable;
        }

        public String getEnv() {
            return env;
        }

        public List<String> getTestDeviceIds() {
            return testDeviceIds;
        }

        public boolean isTotalSwitch() {
            return totalSwitch;
        }
    }
}
