/*
 * Reports whether Wi-Fi is connected, using the ConnectivityManager of the given context.
 */
package com.bellefen.globalwifi.conn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionMonitor {

    private final ConnectivityManager connectivityManager;

    private ConnectionMonitor(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static ConnectionMonitor getInstance(Context context) {
        // A new monitor per call; it holds no state beyond the manager.
        return new ConnectionMonitor(context);
    }

    public boolean isWifiConnected() {
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // When there is no Wi-Fi network info, it counts as not connected.
        return info != null && info.isConnected();
    }
}
