/*
 * Checks the settings screen: the notifications switch starts from ScanSettings and writes each
 * toggle back, and the manual login entry names the brand and opens ManualNetworkLoginActivity.
 */
package com.bellefen.globalwifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.bellefen.globalwifi.Ui.ManualNetworkLoginActivity;
import com.bellefen.globalwifi.Ui.SettingsPreferenceActivity;
import com.bellefen.globalwifi.config.ScanSettings;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsPreferenceActivityTest extends AppTest {

    @Test
    public void toggleFollowsScanSettingsAndEntryOpensManualLogin() {
        ScanSettings settings = ScanSettings.getInstance(app);
        // Starting from false shows that the switch reads the saved value rather than the default,
        // which is true.
        settings.setScanNotificationEnableState(false);
        SettingsPreferenceActivity activity = Robolectric.buildActivity(SettingsPreferenceActivity.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceScreen();
        SwitchPreference toggle = (SwitchPreference) screen.findPreference("notifications_preference");
        assertFalse(toggle.isChecked());
        // Each click flips the switch, and its change listener copies the new value to
        // ScanSettings.
        toggle.performClick(screen);
        assertTrue(settings.getScanNotificationEnableState());
        toggle.performClick(screen);
        assertFalse(settings.getScanNotificationEnableState());

        // The manual login entry is found by its position, 2, on the screen.
        Preference manualLogin = screen.getPreference(2);
        assertTrue(toggle.getSummary().toString().contains("GlobalWifi"));
        assertTrue(manualLogin.getSummary().toString().contains("GlobalWifi"));
        manualLogin.performClick(screen);
        // Clicking the entry must start ManualNetworkLoginActivity from the settings activity.
        assertEquals(ManualNetworkLoginActivity.class.getName(), target(shadowOf(activity).getNextStartedActivity()));
    }
}
