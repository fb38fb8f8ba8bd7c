/*
 * Builds the settings screen in code rather than from XML: a network category, a notification
 * toggle and a manual-login entry that opens ManualNetworkLoginActivity. onCreate assembles the
 * screen and attaches a change listener to the toggle, found again by its key. onResume resets the
 * toggle from the stored ScanSettings value each time the screen is shown, so the stored value is
 * what the user sees.
 */
package com.bellefen.globalwifi.Ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import com.bellefen.globalwifi.R;
import com.bellefen.globalwifi.Util.App;
import com.bellefen.globalwifi.config.ScanSettings;

public class SettingsPreferenceActivity extends PreferenceActivity {

	private Preference notificationPreference;

	/**
	 * Puts brandingName into the first format specifier of sumStr, so both summaries show the
	 * entity name from resources.
	 */
	private static String formatSummary(String sumStr, String brandingName) {// NO
		// I18N

		return String.format(sumStr, brandingName);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceScreen prefScreen = getPreferenceManager()
				.createPreferenceScreen(this);

		PreferenceCategory prefNetwork = new PreferenceCategory(this);
		prefNetwork.setTitle(R.string.settings_category_network);
		prefScreen.addPreference(prefNetwork);

		Preference prefNotifications;

		/*
		 * Checked for Android SDK version, since Android SDK versions < 14
		 * doesn't support SwitchPreference
		 */
		if (App.getAndroidSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			prefNotifications = new SwitchPreference(this);
		else
			prefNotifications = new CheckBoxPreference(this);

		/*
		 * Assign a key to the preferece component with a unique value, so that
		 * we can listen to the corresponding event
		 */
		prefNotifications.setKey("notifications_preference");// NO
		// I18N
		prefNotifications.setTitle(R.string.settings_network_notifications);

		Resources res = getResources();

		prefNotifications
				.setSummary(formatSummary(
						res.getString(R.string.settings_network_notifications_summary),
						res.getString(R.string.entity_name)));
		prefScreen.addPreference(prefNotifications);

		// A nested screen that holds only an intent: tapping it launches the explicit
		// ManualNetworkLoginActivity component rather than opening sub-preferences.
		PreferenceScreen prefManualLogin = getPreferenceManager()
				.createPreferenceScreen(this);
		Intent manualLoginPreferenceIntent = new Intent();
		manualLoginPreferenceIntent.setAction(Intent.ACTION_VIEW);
		manualLoginPreferenceIntent.setPackage(getPackageName());
		manualLoginPreferenceIntent.setClass(this,
				ManualNetworkLoginActivity.class);
		prefManualLogin.setIntent(manualLoginPreferenceIntent);

		prefManualLogin.setTitle(R.string.settings_network_manual_login);
		prefManualLogin
				.setSummary(formatSummary(
						res.getString(R.string.settings_networks_manual_login_summary),
						res.getString(R.string.entity_name)));
		prefScreen.addPreference(prefManualLogin);

		this.setPreferenceScreen(prefScreen);

		// The lookup succeeds only because setPreferenceScreen has already attached prefScreen.
		notificationPreference = getPreferenceManager().findPreference(
				"notifications_preference");
		notificationPreference
				.setOnPreferenceChangeListener(new NotificationPreferenceChangeListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs after onCreate and on every return to the screen, so a change made elsewhere
		// shows up in the toggle.
		boolean notifyState = ScanSettings.getInstance(getApplicationContext()).getScanNotificationEnableState();
		if (App.getAndroidSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			((SwitchPreference) notificationPreference).setChecked(notifyState);
		else
			((CheckBoxPreference) notificationPreference).setChecked(notifyState);
	}

}
