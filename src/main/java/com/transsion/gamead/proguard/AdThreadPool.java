/*
 * The SDK's threads: executor runs background work (config requests, float-ball config updates),
 * submit queues a task on it, and post runs a task on the main thread, where views are touched.
 */
package com.transsion.gamead.proguard;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdThreadPool {
    public static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdThreadPool() {
    }

    public static void submit(Runnable task) {
        executor.execute(task);
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
