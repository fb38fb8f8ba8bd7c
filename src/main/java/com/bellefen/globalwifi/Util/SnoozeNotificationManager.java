/*
 * Keeps the scan-notification snooze flag in the private "snooze_notification" preferences and
 * manages the alarm that ends it. For "snooze", process sets the flag and arms a one-hour wake-up
 * alarm whose broadcast goes to NotificationReceiver; for "dontNotify", it turns scan
 * notifications off in ScanSettings. wakeupNotification clears the flag when that alarm arrives,
 * and resetSnoozeNotification both clears it and cancels the alarm. All of these reach their
 * context through App.
 */
package com.bellefen.globalwifi.Util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bellefen.globalwifi.Ui.NotificationReceiver;
import com.bellefen.globalwifi.config.ScanSettings;

/** Snoozes the new-network scan notifications for an hour, or turns them off. */
public class SnoozeNotificationManager {

    private static final SnoozeNotificationManager instance = new SnoozeNotificationManager();

    public static SnoozeNotificationManager getInstance() {
        return instance;
    }

    public void process(String result) {
        // Any other result does nothing; a null result throws, since equals is called on it.
        if (result.equals("snooze")) {
            setSnoozed(true);
            // One hour is 60 * 60 * 1000 = 3,600,000 ms after now; RTC_WAKEUP wakes the device at
            // that wall-clock time.
            alarmManager().set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60 * 60 * 1000L, wakeupIntent());
        } else if (result.equals("dontNotify")) {
            ScanSettings.getInstance(App.getContext()).setScanNotificationEnableState(false);
        }
    }

    public void wakeupNotification() {
        setSnoozed(false);
    }

    /** A reboot loses alarms, so the snooze kept in the preferences is ended here. */
    public void resetSnoozeNotification() {
        setSnoozed(false);
        // The cancel works because wakeupIntent rebuilds a matching PendingIntent from the same
        // action, class and request code.
        alarmManager().cancel(wakeupIntent());
    }

    public boolean isSnoozed() {
        return prefs().getBoolean("snoozed", false);
    }

    private void setSnoozed(boolean snoozed) {
        prefs().edit().putBoolean("snoozed", snoozed).apply();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("snooze_notification", Context.MODE_PRIVATE);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent wakeupIntent() {
        Context context = App.getContext();
        // Request code 0 and flags 0 make each call yield a PendingIntent that matches the alarm
        // set earlier.
        return PendingIntent.getBroadcast(context, 0, new Intent("com.bellefen.globalwifi.Util.wakeupScanNotification")
                .setClass(context, NotificationReceiver.class), 0);
    }
}
