/*
 * Stand-in for the SDK maker's game core library (not served by any registry): runs tasks one
 * after another on a single background thread.
 */
package com.transsion.gamecore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadPoolUtil {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private SingleThreadPoolUtil() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
