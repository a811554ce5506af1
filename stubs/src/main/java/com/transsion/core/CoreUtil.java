/*
 * Stand-in for the SDK maker's core library (not served by any registry): holds the application
 * context that the SDK hands it at init, for code that has no context of its own.
 */
package com.transsion.core;

import android.content.Context;

public final class CoreUtil {
    private static volatile Context context;

    private CoreUtil() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
