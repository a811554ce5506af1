/*
 * The entry of an ad platform plug-in: ScApp creates the configured package's AdInit by name and
 * hands it the Application.
 */
package com.lansara.core.ads.inter;

import android.content.Context;

public interface BaseAdInit {
    void init(Context context);
}
