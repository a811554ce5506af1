/*
 * Three-step contract for an ad component: initialise with a Context, load, and release.
 */
package com.transsion.gamead.proguard;

import android.content.Context;

public interface AdLifecycle {
    void init(Context context);
    void load();
    void release();
}
