/*
 * Classifies the current Wi-Fi connection by its SSID. The SSID is checked against the
 * gis_networks string array and WlanController's false-positive list, through one shared instance
 * that reaches the system through App's context.
 */
package com.bellefen.globalwifi.network;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.bellefen.globalwifi.R;
import com.bellefen.globalwifi.Util.App;
import com.bellefen.globalwifi.conn.wlan.WlanController;
import com.bellefen.globalwifi.model.AccessType;
import com.bellefen.globalwifi.model.Network;

import java.util.Arrays;

public class NetworkManager {

    private static final NetworkManager instance = new NetworkManager();

    public static NetworkManager getInstance() {
        return instance;
    }

    /** The connected Wi-Fi network: GIS when its SSID is in the hotspot directory and not a false positive. */
    public Network getActiveNetwork() {
        Context context = App.getContext();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Android reports the SSID in quotes, so "\"Cafe\"" becomes "Cafe" before the lookup.
        String ssid = wifi.getConnectionInfo().getSSID().replace("\"", "");
        // A directory SSID that is listed as a false positive still counts as OTHER.
        boolean gis = Arrays.asList(context.getResources().getStringArray(R.array.gis_networks)).contains(ssid)
                && !WlanController.getInstance().isFalsePositive(ssid);
        return new Network(gis ? AccessType.GIS : AccessType.OTHER);
    }
}
