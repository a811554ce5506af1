/*
 * Static helpers shared by the app: reading the app's package name, version, manifest meta-data
 * and typed string resources; screen size, orientation and dp/px conversion; toasts posted through
 * one main-looper handler; a process-wide click throttle; a day difference between two date
 * strings; a network check; and a reflective lookup of the currently unpaused activity. Nothing
 * keeps per-instance state, and the only shared mutable state is the last accepted click time.
 * Lookups that fail are printed and turned into defaults such as "", 0 or null instead of being
 * thrown.
 */
package com.lansara.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.lansara.core.ScApp;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Utils {

    /**
     * Throws even when reached through reflection, so the class only ever serves as a holder of
     * static methods.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Asks the package manager for the context's own package info and returns its name, logging
     * it; a failed lookup is printed and yields an empty string rather than null.
     */
    public static String getPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            Log.d("getPackageName", packageInfo.packageName);
            return packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the key from the application's manifest meta-data bundle; starts from "" so a failed
     * package lookup returns an empty string, while Bundle.getString gives null for a key that is
     * absent.
     */
    public static String getMetaDataFromApp(Context context, String key) {
        String metaData = "";
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData == null ? null : appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * Any failure, such as an unknown resource id, is printed and turned into null, so callers
     * must null-check.
     */
    public static String getString(Context context, int id) {
        try {
            return context.getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the string resource as a decimal int; a missing id or text like "12a" returns null
     * instead of throwing. Example: a resource "300" gives 300.
     */
    public static Integer getInt(Context context, int id) {
        try {
            return Integer.parseInt(context.getString(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as getInt for long values; text outside the long range fails to parse and
     * returns null.
     */
    public static Long getLong(Context context, int id) {
        try {
            return Long.parseLong(context.getString(id));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Boolean.parseBoolean never throws and is true only for "true" in any case, so "yes" or "1"
     * give false; null comes back only when the resource lookup itself fails.
     */
    public static Boolean getBoolean(Context context, int id) {
        try {
            return Boolean.parseBoolean(context.getString(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the current display metrics, so a square screen counts as portrait.
     */
    public static boolean isLandscape(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels > dm.heightPixels;
    }

    /**
     * Returns {width, height} in pixels for the current orientation, so the two values swap when
     * the device rotates.
     */
    public static int[] getScreenWH(Context context) {
        int[] screenWH = new int[2];
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWH[0] = dm.widthPixels;
        screenWH[1] = dm.heightPixels;
        return screenWH;
    }

    /**
     * 根据手机的分辨率从dp的单位转成为px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating to round to the nearest pixel for positive input: density
        // 2.75 and 10 dp give 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从px(像素)的单位转成为dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 100 px at density 2.75 is 36.36, plus 0.5 is
        // 36.86, truncated to 36.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 在debug模式下显示toast
     * @param context
     * @param msg
     */
    public static void showToastDebug(Context context, String msg) {
        // Outside debug mode as reported by ScApp the call does nothing.
        if (ScApp.isDebug())
            showToast(context,msg);
    }

    /**
     * 显示toast
     * @param context
     * @param msg
     */
    public static void showToast(Context context, String msg){
        // Toast.makeText needs a thread with a Looper, normally the main thread; from background
        // threads use showToastOnUiThread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在ui主线程中toast
     *
     * @param context context
     * @param msg     message
     */
    public static void showToastOnUiThread(final Context context,final String msg) {
        // Queues the toast on the main handler, so it appears on a later loop pass even when the
        // caller is already on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(context,msg);
            }
        });
    }

    /**
     * Return a Handler bound to the main Looper.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * One handler on the main looper, created when the class loads, is shared by every caller.
     */
    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Run the specified task on ui thread
     *
     * @param runnable The task to run.
     * @return <ul>
     * <li>{@code true}: success<br>
     * <li>{@code false}: fail
     * </ul>
     */
    public static boolean runOnUiThread(final Runnable runnable) {
        // The runnable is queued, not run inline; Handler.post returns false when the main looper
        // is quitting.
        return getMainHandler().post(runnable);
    }

    /**
     * Shared by every caller in the process, so clicks on different buttons throttle one another.
     */
    private static long lastClickTime;
    private static final long CLICK_INTERVAL = 500;  // 设置较快的点击间隔
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();  // 得到当前的系统时间
        // Example: a click accepted at t=1000 ms; a call at 1300 returns true and leaves the stamp
        // at 1000; a call at 1600 returns false and moves it to 1600.
        if ((currentTime - lastClickTime) < CLICK_INTERVAL) {
            // 两次点击的间隔小于阈值，视为快速连续点击
            Log.e("isFastClick", "点击太频繁，请稍候再点击");
            return true;
        }

        // 更新最后一次点击的时间戳
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 获取两个日期相差的天数
     *
     * @param time1 时间1
     * @param time2 时间2
     */
    public static int getDateDiff(final String time1, final String time2) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; parse reads a
        // yyyy-MM-dd value from the start of each string, in UTC, so no daylight-saving switch
        // shortens the gap between two dates.
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date1;
        int days = 0;
        try {
            date1 = formatter.parse(time1);
            Date date2 = formatter.parse(time2);
            if (date1 != null && date2 != null) {
                // Absolute millisecond gap divided by 86,400,000, so argument order does not
                // matter. Any parse failure leaves 0, the same as two equal dates.
                days = (int) (Math.abs(date1.getTime() - date2.getTime()) / (1000 * 24 * 60 * 60));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return days;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("ScUtils", "versionCode=" + versionCode);
        return versionCode;
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVerName(Context context) {
        // Stays an empty string when the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("ScUtils", "verName=" + verName);
        return verName;
    }

    /**
     * 判断网络是否连接
     *
     * @param context Context
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // No active network gives null, which counts as disconnected; a connection still being set
        // up counts as connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isConnectedOrConnecting());
    }

    /**
     * 获得当前的activity
     */
    @SuppressWarnings("unchecked")
    public static Activity getActivity() {
        Log.d("ScUtils", "ScUtils.getActivity");
        try {
            // Reads the framework's ActivityThread through reflection: gets the current thread
            // object, reads its private mActivities map of activity records, and returns the
            // activity of the first record whose paused flag is false.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            // Map iteration order decides which activity is returned when more than one record is
            // unpaused.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException
                | NoSuchFieldException e) {
            // Any reflection failure is logged and falls through to null, which is also returned
            // when every record is paused.
            Log.e("ScUtils", e.getMessage());
        }
        return null;
    }
}
