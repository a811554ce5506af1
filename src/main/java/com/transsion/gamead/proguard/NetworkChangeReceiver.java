/*
 * Receives connectivity broadcasts and classes the active network as wifi (0), mobile (1) or none
 * (-1). It calls BaseOpenAd.onNetworkConnected when the type changes to wifi or mobile. lastNetType
 * starts at -3, so the first wifi or mobile broadcast always counts as a change. Per-type
 * timestamps at one-second resolution drop repeat broadcasts within the same second.
 */
package com.transsion.gamead.proguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    public long lastWifiTime = 0;
    public long lastMobileTime = 0;
    public long lastNoneTime = 0;
    public int lastNetType = -3;
    public SimpleDateFormat timeFormat;
    public final BaseOpenAd owner;

    public NetworkChangeReceiver(BaseOpenAd owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (timeFormat == null) {
                // Created once and reused for later broadcasts.
                timeFormat = new SimpleDateFormat("yyyyMMddhhmmss");
            }
            // The pattern gives a 14-digit number that changes once per second, so two broadcasts
            // in the same second give the same value.
            long time = Long.valueOf(timeFormat.format(new Date()));
            // A broadcast in the same second as the last recorded change of any type is ignored,
            // even if the type now differs.
            if (time == lastWifiTime || time == lastMobileTime || time == lastNoneTime) {
                return;
            }
            // 如果有网络
            int netType;
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = 0;
                } else {
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        netType = 1;
                    } else {
                        // Other connected types are treated the same as no network.
                        netType = -1;
                    }
                }
            } else {
                netType = -1;
            }
            // Only changes act: repeated wifi broadcasts do nothing, but wifi to mobile notifies
            // again. A change to none only records the time and type, without notifying.
            if (netType == 0 && lastNetType != 0) {
                lastWifiTime = time;
                lastNetType = netType;
                BaseOpenAd.onNetworkConnected(owner);
            } else if (netType == 1 && lastNetType != 1) {
                lastMobileTime = time;
                lastNetType = netType;
                BaseOpenAd.onNetworkConnected(owner);
            } else if (netType == -1 && lastNetType != -1) {
                lastNoneTime = time;
                lastNetType = netType;
            }
        }
    }
}
