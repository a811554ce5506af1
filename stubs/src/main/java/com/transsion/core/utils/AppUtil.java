/*
 * Stand-in for the SDK maker's core library (not served by any registry): the app's package name
 * and version name, read from the package manager through CoreUtil's context.
 */
package com.transsion.core.utils;

import android.content.pm.PackageManager;

import com.transsion.core.CoreUtil;

public final class AppUtil {
    private AppUtil() {
    }

    public static String getPkgName() {
        return CoreUtil.getContext().getPackageName();
    }

    /** The manifest's versionName, or null when the package can't be found. */
    public static String getVersionName() {
        try {
            return CoreUtil.getContext().getPackageManager().getPackageInfo(getPkgName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
