/*
 * Stand-in for the SDK maker's game core library (not served by any registry): the one core
 * instance that init builds from its Builder. It holds the application, the main-thread handler,
 * a background executor and the keys the SDK sets later; init also starts NetStateSync.
 */
package com.transsion.gamecore;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.transsion.gamecore.netstate.NetStateSync;
import com.transsion.gamecore.util.GameSDKUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class GameCoreInitializer {
    private static volatile GameCoreInitializer instance;

    public final Application application;
    public final Handler mainThreadHandler;
    public final Executor executor = Executors.newCachedThreadPool();
    public volatile String appKey;
    public volatile String tpushAppId;
    public volatile String tpushAppKey;

    private GameCoreInitializer(Builder builder) {
        application = builder.application;
        mainThreadHandler = builder.mainThreadHandler != null
                ? builder.mainThreadHandler : new Handler(Looper.getMainLooper());
    }

    public static void init(Builder builder) {
        GameSDKUtils.LOG.debuggable = builder.debuggable;
        instance = new GameCoreInitializer(builder);
        NetStateSync.init(builder.application);
        GameSDKUtils.LOG.i("GameCore init, env = " + builder.env);
    }

    public static GameCoreInitializer get() {
        return instance;
    }

    public static Application getApp() {
        return instance.application;
    }

    public static final class Builder {
        final Application application;
        boolean debuggable;
        String env;
        Handler mainThreadHandler;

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

        public Builder setMainThreadHandler(Handler handler) {
            this.mainThreadHandler = handler;
            return this;
        }
    }
}
