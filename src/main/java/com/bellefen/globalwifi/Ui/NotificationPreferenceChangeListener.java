/*
 * Copies the notifications switch's new value into ScanSettings, so the saved scan-notification
 * flag follows the settings screen.
 */
package com.bellefen.globalwifi.Ui;

import android.preference.Preference;

import com.bellefen.globalwifi.config.ScanSettings;

public class NotificationPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    private final SettingsPreferenceActivity activity;

    public NotificationPreferenceChangeListener(SettingsPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The cast expects a Boolean, as a switch preference gives.
        ScanSettings.getInstance(activity).setScanNotificationEnableState((Boolean) newValue);
        // Returning true lets the preference keep the new state.
        return true;
    }
}
