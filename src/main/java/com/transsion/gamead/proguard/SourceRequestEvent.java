/*
 * Analytics event for an ad source request. The constructor sets the shared target and version
 * fields, and reportSourceRequest adds action, result and source and returns this for chaining.
 */
package com.transsion.gamead.proguard;

import android.text.TextUtils;

/**
 * 广告源请求埋点
 *
 */
public final class SourceRequestEvent extends BaseEvent {
    public SourceRequestEvent() {
        super();
        params.putString("target", "gamead");
        params.putInt("version_type", 2);
    }

    public final SourceRequestEvent reportSourceRequest(String result, String source) {
        params.putString("action", "source_request");
        params.putString("result", result);
        // A null or empty source is left out rather than stored.
        if (!TextUtils.isEmpty(source)) {
            params.putString("source", source);
        }
        return this;
    }
}
