/*
 * Checks how NotificationReceiver handles its broadcasts. A usage alert posts a notification that
 * opens the dashboard. The snooze results set and clear the snooze and its alarm, or turn scan
 * notifications off. Boot and false-positive refreshes trim the false-positive list.
 */
package com.bellefen.globalwifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bellefen.globalwifi.Ui.NotificationReceiver;
import com.bellefen.globalwifi.Ui.UsageDashboard;
import com.bellefen.globalwifi.Util.SnoozeNotificationManager;
import com.bellefen.globalwifi.config.ScanSettings;
import com.bellefen.globalwifi.model.AccessType;
import com.bellefen.globalwifi.network.NetworkManager;

import org.junit.Test;

public class NotificationReceiverTest extends AppTest {

    private final SnoozeNotificationManager snooze = SnoozeNotificationManager.getInstance();

    /**
     * Sends the alert, checks that notification 0 opens UsageDashboard, and returns its title.
     */
    private String usageAlertTitle(Intent alert) {
        send(alert);
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(0);
        assertEquals(UsageDashboard.class.getName(), target(shadowOf(notification.contentIntent).getSavedIntent()));
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void usageAlertOpensDashboard() {
        Intent alert = new Intent("com.bellefen.globalwifi.Usage.Alert");
        // Without a threshold extra the title is formatted with 0; with the extra set to 80 it is
        // formatted with 80.
        assertEquals(app.getString(R.string.exceeded_threshold, 0), usageAlertTitle(alert));
        assertEquals(app.getString(R.string.exceeded_threshold, 80), usageAlertTitle(alert.putExtra("threshold", 80)));
    }

    @Test
    public void snoozeWakeupAndDontNotify() {
        send(new Intent("com.bellefen.globalwifi.intent.NotifySnoozeResult"));
        assertTrue(snooze.isSnoozed());
        // The snooze alarm must target NotificationReceiver so that the wake-up broadcast reaches
        // it.
        assertEquals(NotificationReceiver.class.getName(),
                target(shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent()));
        send(new Intent("com.bellefen.globalwifi.Util.wakeupScanNotification"));
        assertFalse(snooze.isSnoozed());
        send(new Intent("com.bellefen.globalwifi.intent.NotifyDontResult"));
        assertFalse(ScanSettings.getInstance(app).getScanNotificationEnableState());
    }

    private AccessType refresh(String action, long foundAgo) {
        // commit writes synchronously, so the receiver sees the entry at once.
        app.getSharedPreferences("false_positives", Context.MODE_PRIVATE).edit()
                .putLong(DIRECTORY_SSID, System.currentTimeMillis() - foundAgo).commit();
        send(new Intent(action));
        return NetworkManager.getInstance().getActiveNetwork().getAccessType();
    }

    @Test
    public void bootAndFalsePositiveRefreshTrimTheList() {
        connectWifi(DIRECTORY_SSID, true);
        // Snoozing first lets the test see that boot resets the snooze.
        snooze.process("snooze");
        // An entry found just now survives the boot refresh, so the directory SSID still reads as
        // OTHER; boot also clears the snooze and cancels its alarm.
        assertEquals(AccessType.OTHER, refresh(Intent.ACTION_BOOT_COMPLETED, 0));
        assertFalse(snooze.isSnoozed());
        assertNull(alarms().peekNextScheduledAlarm());
        // An entry found two days ago is past the one-day limit, so the refresh drops it and the
        // directory SSID reads as GIS.
        assertEquals(AccessType.GIS, refresh("com.bellefen.globalwifi.intent.FPositive", 2 * 24 * 60 * 60 * 1000L));
    }
}
