/*
 * Routes the app's broadcasts to their handlers. Snooze, don't-notify and wakeup actions go
 * straight to the SnoozeNotificationManager singleton. Every other action first fetches the
 * vibrator, notification manager and connection monitor, and registers notification id 7 with the
 * session-limit tracker. It then handles one of three cases: a usage alert posts a status-bar
 * notification; a session warning alarm either shows the warning or ends the session; a boot or
 * false-positive broadcast re-initializes the WLAN controller. The session flow has two steps: the
 * first alarm sets alarm type 2, so the next alarm takes the timeout branch.
 */
package com.bellefen.globalwifi.Ui;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;

import com.bellefen.globalwifi.R;
import com.bellefen.globalwifi.Ui.notification.NotificationBuilder;
import com.bellefen.globalwifi.Ui.notification.NotificationMessage;
import com.bellefen.globalwifi.Ui.notification.NotificationPoster;
import com.bellefen.globalwifi.Ui.notification.NotificationTag;
import com.bellefen.globalwifi.Ui.notification.NotificationTitle;
import com.bellefen.globalwifi.Ui.notification.NotificationType;
import com.bellefen.globalwifi.Util.AppLogger;
import com.bellefen.globalwifi.Util.SnoozeNotificationManager;
import com.bellefen.globalwifi.conn.ConnectionMonitor;
import com.bellefen.globalwifi.conn.wlan.WlanController;
import com.bellefen.globalwifi.event.EventDispatcher;
import com.bellefen.globalwifi.event.SessionTimeoutEvent;
import com.bellefen.globalwifi.model.AccessType;
import com.bellefen.globalwifi.network.NetworkManager;
import com.bellefen.globalwifi.service.AppServices;

import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {

    private final String logTag = "OM.NotificationReceiver";
    Vibrator vibrator;
    /**
     * Static, so it is shared by all receiver instances; it is reassigned on every non-snooze
     * broadcast before the cancel call in the timeout branch uses it.
     */
    private static NotificationManager notificationManager;
    private WlanController wlanController;
    /**
     * Identifies the session-alert notification: it is passed to trackNotification, used as the
     * status-bar id when the alert is posted, and used when the alert is cancelled; the usage
     * notification uses id 0 instead.
     */
    private final int notificationId = 7;
    private ConnectionMonitor connectionMonitor = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.i(logTag, "intent=" + intent);
        /**
         * START - System snooze notification for new notifications
         */
        String action = intent.getAction();
        // The three snooze-related actions return without touching any system service or the
        // session tracker.
        if (action != null && action.equals("com.bellefen.globalwifi.intent.NotifySnoozeResult")) {
            AppLogger.ui(logTag, "Received SNOOZE intent from scan notification Result");
            SnoozeNotificationManager.getInstance().process("snooze");
        } else if (action != null && action.equals("com.bellefen.globalwifi.intent.NotifyDontResult")) {
            AppLogger.ui(logTag, "Received Dont notify intent from scan notification Result");
            SnoozeNotificationManager.getInstance().process("dontNotify");
        } else if (action != null && action.equals("com.bellefen.globalwifi.Util.wakeupScanNotification")) {
            SnoozeNotificationManager.getInstance().wakeupNotification();
        } else {
        /**
         * END - System snooze notification for new notifications
         */
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            connectionMonitor = ConnectionMonitor.getInstance(context);
            // Runs before any action-specific handling, so the tracker always holds the current
            // manager and id.
            AppServices.getInstance().getWIFISessionLimit().trackNotification(notificationManager, notificationId);
            if (action.equals("com.bellefen.globalwifi.Usage.Alert")) {
                AppLogger.ui(logTag, "displaying usage notification");
                // A missing "threshold" extra gives 0, so the title reads with 0; a threshold of
                // 80 formats 80 into the exceeded_threshold string.
                int limit = intent.getIntExtra("threshold", 0);
                String title = String.format(context.getString(R.string.exceeded_threshold), limit);
                String body = String.format(context.getResources().getString(R.string.press_to_launch),
                        context.getResources().getString(R.string.app_name));
                // NO_HISTORY with CLEAR_TOP keeps the dashboard out of the back stack, and the
                // splash-suppress extra opens it directly.
                Intent homeIntent = new Intent(context, UsageDashboard.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("OM", 0)
                        .putExtra("com.bellefen.globalwifi.EXTRA_SUPPRESS_SPLASH", true);
                NotificationBuilder builder = new NotificationBuilder(
                        new NotificationTag("Usage_Notification"),
                        NotificationType.RichStatusBarNotification)
                        .addMessage(new NotificationMessage(body))
                        .setTitle(new NotificationTitle(title)).setCancelable(true)
                        .setStatusBarNotificationId(0)
                        .setContentIntent(PendingIntent.getActivity(context, 0, homeIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT));
                NotificationPoster poster = NotificationPoster.getInstance();
                poster.postNotification(builder, null);
            } else if (action.equals("com.bellefen.globalwifi.Util.Warning")) {    // Session Time limit alert
                AppLogger.d(logTag, "Session limit alarm recieved");
                boolean isConnected = ConnectionMonitor.getInstance(context).isWifiConnected();
                // The alarm acts only while WiFi is connected and session control is running;
                // otherwise the alert is cancelled in the outer else branch.
                if (isConnected && AppServices.getInstance().getWIFISessionLimit().isSessionControlRunning()) {
                    // Only GIS access-type networks get session handling; any other type cancels
                    // the alert.
                    if (NetworkManager.getInstance().getActiveNetwork().getAccessType() == AccessType.GIS) {
                        String message;
                        // Alarm type 2 means the warning was already shown, so this alarm ends the
                        // session: it dispatches a SessionTimeoutEvent and removes the warning
                        // notification by its id.
                        if (AppServices.getInstance().getWIFISessionLimit().getAlarmType() == 2) {
                            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
                            eventDispatcher.dispatchEvent(new SessionTimeoutEvent(), 4);
                            notificationManager.cancel(notificationId);
                            AppLogger.ui(logTag, "executing session time out");
                            if (AppServices.getInstance().getWIFISessionLimit().getUserValue() == "extend") {
                                AppLogger.ui(logTag, "extending session time ");
                                // Restarting session control schedules a new session period
                                // instead of disconnecting.
                                AppServices.getInstance().getWIFISessionLimit().startControl(context);
                            } else if (AppServices.getInstance().getWIFISessionLimit().getUserValue() == "disconnect") {
                                AppLogger.ui(logTag, "disconnecting because of session time out");
                                AppServices.getInstance().getWIFISessionLimit().handleDisconnect(context);
                                // After handleDisconnect, this local broadcast on the Session
                                // action reaches SessionLimitActivity, which listens for it while
                                // it is alive.
                                Intent broadcastIntent = new Intent("com.bellefen.globalwifi.intent.Session");
                                broadcastIntent.putExtra("com.bellefen.globalwifi.SESSION_LIMIT_EVENT",
                                        "disconnect");
                                LocalBroadcastManager.getInstance(context).sendBroadcast(
                                        broadcastIntent);
                            }
                        } else if (connectionMonitor.isWifiConnected()) {
                            AppLogger.ui(logTag, "displaying session limit alert");
                            message = context.getResources().getString(R.string.session_limit_alert);
                            AppServices.getInstance().getWIFISessionLimit()
                                    .setAlarmType(2);
                            Intent timeLimitIntent = new Intent(context, SessionLimitActivity.class);
                            // NEW_TASK is needed because the activity is started from a receiver
                            // context rather than from an Activity.
                            timeLimitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityManager am = (ActivityManager) context
                                    .getSystemService(Context.ACTIVITY_SERVICE);
                            // Only the top task is requested; if its top activity belongs to
                            // another package, the app counts as backgrounded, and an empty list
                            // leaves it treated as foreground.
                            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
                            boolean isInBackGround = false;
                            if (!taskList.isEmpty()) {
                                ActivityManager.RunningTaskInfo task = taskList.get(0);
                                String packageName = task.topActivity.getPackageName();
                                if (!packageName.equals(context.getPackageName())) {
                                    AppLogger.i(AppLogger.getTag(this), "app in background");
                                    isInBackGround = true;
                                }
                            }

                            // In the background the user gets a 300 ms vibration and a tappable
                            // notification that opens SessionLimitActivity with the "session"
                            // action and a notification-launch flag; in the foreground the dialog
                            // activity starts at once.
                            if (isInBackGround) {
                                vibrator.vibrate(300);
                                String body = String
                                        .format(context.getResources().getString(R.string.press_to_launch), context
                                                .getResources().getString(R.string.alert_dialog));
                                Intent sessionLimitIntent = new Intent(context, SessionLimitActivity.class);
                                sessionLimitIntent.setAction("session");
                                PendingIntent reportIntent = PendingIntent.getActivity(context, 0,
                                        sessionLimitIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                .putExtra("OM", 0)
                                                .putExtra("com.bellefen.globalwifi.EXTRA_SUPPRESS_SPLASH", true)
                                                .putExtra("com.bellefen.globalwifi.NOTIFICATION_LAUNCH", true),
                                        PendingIntent.FLAG_UPDATE_CURRENT);
                                NotificationBuilder builder = new NotificationBuilder(
                                        new NotificationTag("SessionAlert"),
                                        NotificationType.RichStatusBarNotification)
                                        .addMessage(new NotificationMessage(body))
                                        .setTitle(new NotificationTitle(message)).setCancelable(true)
                                        .setStatusBarNotificationId(notificationId)
                                        .setContentIntent(reportIntent);
                                NotificationPoster poster = NotificationPoster.getInstance();
                                poster.postNotification(builder, null);
                            } else
                                context.startActivity(timeLimitIntent);
                        } else {
                            // WiFi dropped between the two connection checks, so the pending alert
                            // is cancelled.
                            AppServices.getInstance().getWIFISessionLimit().cancelAlert(context);
                        }
                    } else {
                        AppServices.getInstance().getWIFISessionLimit().cancelAlert(context);
                    }
                } else {
                    AppServices.getInstance().getWIFISessionLimit().cancelAlert(context);
                }
            } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)
                    || action.equals("com.bellefen.globalwifi.intent.FPositive")) {
                // The controller must be initialized with a context before the false-positive list
                // check runs.
                wlanController = WlanController.getInstance();
                wlanController.initialize(context);

                WlanController.getInstance().checkFalsePositiveList(false);
                // The snooze state is reset only on boot, not on the false-positive action.
                if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                    /* Resetting the snooze notification on reboot */
                    SnoozeNotificationManager.getInstance().resetSnoozeNotification();
                }

            }
        }
    }
}
