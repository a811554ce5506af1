/*
 * Base of the SDK's analytics events: one Bundle of params that the subclasses fill and that
 * callers hand to GameAnalytics.tracker.
 */
package com.transsion.gamead.proguard;

import android.os.Bundle;

public abstract class BaseEvent {
    public final Bundle params = new Bundle();

    public BaseEvent() {
    }
}
