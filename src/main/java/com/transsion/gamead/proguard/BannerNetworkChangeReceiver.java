/*
 * Broadcast receiver that tells a BannerAd when connectivity switches to Wi-Fi or mobile. Each
 * CONNECTIVITY_CHANGE broadcast is classified as 0 (Wi-Fi), 1 (mobile) or -1 (none or other).
 * BannerAd.onNetworkChanged fires only when the type differs from the last one stored, so repeated
 * broadcasts for the same network are ignored. Losing the network only updates the stored state
 * and sends no notification.
 */
package com.transsion.gamead.proguard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BannerNetworkChangeReceiver extends BroadcastReceiver {

    public BannerNetworkChangeReceiver(BannerAd bannerAd) {
        super();
        this.bannerOwner = bannerAd;
        this.wifiTime = 0L;
        mobileTime = 0L;
        noneTime = 0L;
        // -3 matches none of the computed types, so the first broadcast for any state always
        // counts as a change.
        networkType = -3;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        boolean notConnected = true;
        NetworkInfo activeNetworkInfo;
        int netType;
        long curTime;

        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            if (dateFormat == null) {
                // Created lazily on the first matching broadcast and reused afterwards.
                dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
            }
            // The formatted timestamp is parsed as a long, one value per second. hh is the 12-hour
            // field, so 09:30:15 and 21:30:15 on the same day give equal values.
            curTime = Long.valueOf(dateFormat.format(new Date())).longValue();
            // Skip broadcasts arriving within the same second as the last recorded change
            if (curTime != wifiTime && curTime != mobileTime && curTime != noneTime) {
                activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isConnected()) {
                        notConnected = false;
                    }
                }
                // Covers both the case with no active network and one that exists but is not
                // connected.
                if (notConnected) {
                    netType = -1;
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = 0;
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    netType = 1;
                } else {
                    netType = -1;
                }

                if (netType == 0 && networkType != 0) {
                    networkType = netType;
                    wifiTime = curTime;
                    BannerAd.onNetworkChanged(bannerOwner);
                } else if (netType == 1 && networkType != 1) {
                    mobileTime = curTime;
                    networkType = netType;
                    BannerAd.onNetworkChanged(bannerOwner);
                } else if (netType == -1 && networkType != -1) {
                    noneTime = curTime;
                    networkType = netType;
                }
            }
        }
    }

    public final BannerAd bannerOwner;
    public SimpleDateFormat dateFormat;
    public long wifiTime;
    public long mobileTime;
    public long noneTime;
    public int networkType;
}
