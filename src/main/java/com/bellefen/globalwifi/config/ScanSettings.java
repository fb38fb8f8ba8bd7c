/*
 * Reads and writes the scan-notification flag in the private "scan_settings" preferences.
 */
package com.bellefen.globalwifi.config;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether new-network scan notifications are on; on by default. */
public class ScanSettings {

    private static final String SCAN_NOTIFICATION = "scan_notification_enabled";
    private final SharedPreferences prefs;

    private ScanSettings(Context context) {
        prefs = context.getSharedPreferences("scan_settings", Context.MODE_PRIVATE);
    }

    public static ScanSettings getInstance(Context context) {
        // Each call makes a new object, but all of them use the same preferences file, so a value
        // set through one is seen by the others.
        return new ScanSettings(context);
    }

    public boolean getScanNotificationEnableState() {
        return prefs.getBoolean(SCAN_NOTIFICATION, true);
    }

    public void setScanNotificationEnableState(boolean enabled) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putBoolean(SCAN_NOTIFICATION, enabled).apply();
    }
}
