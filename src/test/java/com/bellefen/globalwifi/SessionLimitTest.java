/*
 * Drives the Wi-Fi session limit through its alarm firings, along with the SessionLimitActivity
 * dialog, its buttons and the back key. Before each test a directory SSID is connected and control
 * is started, so the alarm applies. Each test then changes the foreground app, the Wi-Fi state or
 * the user's choice and fires the next alarm.
 */
package com.bellefen.globalwifi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.bellefen.globalwifi.Ui.SessionLimitActivity;
import com.bellefen.globalwifi.event.Event;
import com.bellefen.globalwifi.event.EventDispatcher;
import com.bellefen.globalwifi.event.SessionTimeoutEvent;
import com.bellefen.globalwifi.service.AppServices;
import com.bellefen.globalwifi.service.SessionLimit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

public class SessionLimitTest extends AppTest {

    /**
     * The shared instance outlives each test; setup restarts control, which resets the alarm type
     * and user choice.
     */
    private final SessionLimit limit = AppServices.getInstance().getWIFISessionLimit();

    @Before
    public void startControl() {
        connectWifi(DIRECTORY_SSID, true);
        limit.startControl(app);
    }

    private void fireAlarm() {
        // Fires the next scheduled alarm and idles so the receiver's work completes.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();
    }

    private void putAnotherAppInFront() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.other", "Other");
        // Makes another app the top task, so a warning posts a notification instead of opening the
        // dialog.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    private SessionLimitActivity openDialog() {
        return Robolectric.buildActivity(SessionLimitActivity.class).setup().get();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void warningShowsDialogInFrontElseNotificationAndVibration() {
        // With no other app in front, the warning opens the dialog and moves the alarm type to 2.
        fireAlarm();
        assertEquals(SessionLimitActivity.class.getName(), target(shadowOf(app).getNextStartedActivity()));
        assertEquals(2, limit.getAlarmType());

        // Restarts control so the next firing is again a warning.
        limit.startControl(app);
        putAnotherAppInFront();
        fireAlarm();
        assertNull(shadowOf(app).getNextStartedActivity());
        // In the background the warning vibrates for 300 ms and posts notification 7, which opens
        // the dialog.
        assertEquals(300, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(SessionLimitActivity.class.getName(),
                target(shadowOf(notifications().getNotification(7).contentIntent).getSavedIntent()));
    }

    @Test
    public void timeoutExtendsOrDisconnectsAndClosesTheDialog() {
        List<Event> events = new ArrayList<>();
        // Collects the events dispatched as type 4 to catch the timeout event.
        EventDispatcher.getInstance().addListener(4, events::add);
        putAnotherAppInFront();
        fireAlarm();
        // Choosing "extend" before the timeout firing keeps the session running: the warning
        // notification is removed and the type is back to 1.
        limit.setUserValue("extend");
        fireAlarm();
        assertTrue(events.get(0) instanceof SessionTimeoutEvent);
        assertNull(notifications().getNotification(7));
        assertTrue(limit.isSessionControlRunning());
        assertEquals(1, limit.getAlarmType());

        // With the dialog open, two more firings, a warning and then a timeout, end control this
        // time and close the open dialog and its activity.
        SessionLimitActivity activity = openDialog();
        fireAlarm();
        fireAlarm();
        assertFalse(limit.isSessionControlRunning());
        assertFalse(dialog().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alarmThatNoLongerAppliesIsCancelled() {
        // When Wi-Fi is not connected, the firing stops control and leaves no alarm scheduled.
        connectWifi(DIRECTORY_SSID, false);
        fireAlarm();
        assertFalse(limit.isSessionControlRunning());
        assertNull(alarms().peekNextScheduledAlarm());

        limit.startControl(app);
        // A connected SSID outside the directory also stops control when the alarm fires.
        connectWifi("Corner Cafe", true);
        fireAlarm();
        assertFalse(limit.isSessionControlRunning());
    }

    private SessionLimitActivity press(int button) {
        SessionLimitActivity activity = openDialog();
        // Clicks one dialog button and idles so the listener's finish is processed.
        dialog().getButton(button).performClick();
        idle();
        return activity;
    }

    @Test
    public void dialogButtonsAndBackKey() {
        SessionLimitActivity activity = press(AlertDialog.BUTTON_POSITIVE);
        // The title is formatted with the brand name, and the message offers to extend the
        // session.
        assertEquals(app.getString(R.string.nl_ipass_message, "GlobalWifi"), shadowOf(dialog()).getTitle());
        assertEquals(app.getString(R.string.nl_extend_session), shadowOf(dialog()).getMessage());
        assertEquals("extend", limit.getUserValue());
        assertTrue(activity.isFinishing());
        // The negative button records "disconnect" and closes the activity.
        assertTrue(press(AlertDialog.BUTTON_NEGATIVE).isFinishing());
        assertEquals("disconnect", limit.getUserValue());

        limit.setUserValue("extend");
        activity = openDialog();
        // The back key closes the dialog and the activity but leaves the earlier "extend" choice
        // as it was.
        dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog().isShowing());
        assertTrue(activity.isFinishing());
        assertEquals("extend", limit.getUserValue());
    }
}
