/*
 * Turns a filled NotificationBuilder into an Android notification and posts it through the system
 * NotificationManager. The context comes from App, so App.onCreate must have run. One shared
 * instance serves every caller.
 */
package com.bellefen.globalwifi.Ui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.bellefen.globalwifi.R;
import com.bellefen.globalwifi.Util.App;

import java.util.StringJoiner;

public class NotificationPoster {

    private static final NotificationPoster instance = new NotificationPoster();

    public static NotificationPoster getInstance() {
        return instance;
    }

    public void postNotification(NotificationBuilder builder, PendingIntent deleteIntent) {
        Context context = App.getContext();
        StringJoiner text = new StringJoiner("\n");
        // Messages become lines: "a" and "b" give the text "a\nb", and no messages give an empty
        // text.
        for (NotificationMessage message : builder.messages)
            text.add(message.value);
        // Auto-cancel removes the notification when it is tapped; the delete intent is the one
        // passed in, not one kept in the builder.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(builder.title.value)
                .setContentText(text.toString())
                .setAutoCancel(builder.cancelable)
                .setContentIntent(builder.contentIntent)
                .setDeleteIntent(deleteIntent)
                .build();
        // No tag: the session timeout removes its alert with cancel(id) alone.
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(builder.statusBarNotificationId, notification);
    }
}
