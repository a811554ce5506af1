/*
 * Stand-in for the SDK maker's game core library (not served by any registry): the device's
 * network state, -1 with no connected network, else the active network's type
 * (ConnectivityManager.TYPE_*). init registers a CONNECTIVITY_ACTION receiver that publishes each
 * change to the observers (added and removed on the main thread) as an Integer.
 */
package com.transsion.gamecore.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class NetStateSync {
    private static final MutableLiveData<Integer> state = new MutableLiveData<>();
    private static volatile ConnectivityManager connectivity;

    private NetStateSync() {
    }

    public static void init(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The sticky broadcast handed over at registration is no change.
                if (!isInitialStickyBroadcast()) {
                    state.setValue(getNetState());
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static int getNetState() {
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static void addObserver(Observer observer) {
        state.observeForever(observer);
    }

    public static void removeObserver(Observer observer) {
        state.removeObserver(observer);
    }
}
