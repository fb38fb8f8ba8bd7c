/*
 * Runs the Wi-Fi session timer with one repeating alarm whose broadcast goes to
 * NotificationReceiver. startControl arms the alarm and resets the alarm type to 1 and the user
 * choice to "disconnect"; the receiver and the dialog's listeners read and change these values
 * between firings. cancelAlert stops the alarm and removes the notification recorded by
 * trackNotification. handleDisconnect does the same and also drops the Wi-Fi connection.
 */
package com.bellefen.globalwifi.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.wifi.WifiManager;

import com.bellefen.globalwifi.R;
import com.bellefen.globalwifi.Ui.NotificationReceiver;
import com.bellefen.globalwifi.Util.App;

/** The Wi-Fi session timer: its alarm fires as the warning, then as the timeout. */
public class SessionLimit {

    private boolean sessionControlRunning;
    private int alarmType;
    private String userValue;
    private NotificationManager notificationManager;
    private int notificationId;

    public void startControl(Context context) {
        Resources res = context.getResources();
        // Both durations come from integer resources in minutes, so a value of 5 gives 5 * 60000 =
        // 300000 ms.
        long warningMillis = res.getInteger(R.integer.session_warning_minutes) * 60000L;
        long limitMillis = res.getInteger(R.integer.session_limit_minutes) * 60000L;
        sessionControlRunning = true;
        alarmType = 1;
        userValue = "disconnect";
        // The first firing comes warningMillis before the limit and then repeats every
        // warningMillis: with a 30-minute limit and a 5-minute warning, it fires at 25, 30, 35
        // minutes and so on.
        alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + limitMillis - warningMillis, warningMillis, alarmIntent(context));
    }

    public void cancelAlert(Context context) {
        alarmManager(context).cancel(alarmIntent(context));
        sessionControlRunning = false;
        // trackNotification must have run first, because the stored manager is used here directly.
        notificationManager.cancel(notificationId);
    }

    public void handleDisconnect(Context context) {
        cancelAlert(context);
        ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).disconnect();
    }

    public void trackNotification(NotificationManager notificationManager, int notificationId) {
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
    }

    /** Whether the session can be extended. */
    public boolean warnSessionTimeout() {
        // Reads the session_extendable boolean resource through App's context.
        return App.getContext().getResources().getBoolean(R.bool.session_extendable);
    }

    public String getWarningMessageId() {
        return "session_limit_warning";
    }

    public boolean isSessionControlRunning() {
        return sessionControlRunning;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getUserValue() {
        return userValue;
    }

    public void setUserValue(String userValue) {
        this.userValue = userValue;
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent alarmIntent(Context context) {
        // Request code 0 with the same action and class gives a matching PendingIntent each time,
        // so cancelAlert cancels the alarm set in startControl.
        return PendingIntent.getBroadcast(context, 0, new Intent("com.bellefen.globalwifi.Util.Warning")
                .setClass(context, NotificationReceiver.class), 0);
    }
}
