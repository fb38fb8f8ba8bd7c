/*
 * Collects a notification's title, message lines, cancel flag, status-bar id and tap intent
 * through chained setters that each return the builder. NotificationPoster then reads these
 * package-private fields to build and post the notification.
 */
package com.bellefen.globalwifi.Ui.notification;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;

public class NotificationBuilder {

    /**
     * Lines stay in insertion order; the poster joins them with newlines.
     */
    final List<NotificationMessage> messages = new ArrayList<>();
    /**
     * Must be set before posting, because the poster reads its value directly.
     */
    NotificationTitle title;
    boolean cancelable;
    /**
     * Left at 0 unless set; posting again with the same id replaces the earlier notification.
     */
    int statusBarNotificationId;
    PendingIntent contentIntent;

    /** Notifications post untagged: the tag and type are not kept. */
    public NotificationBuilder(NotificationTag tag, NotificationType type) {
    }

    public NotificationBuilder addMessage(NotificationMessage message) {
        messages.add(message);
        return this;
    }

    public NotificationBuilder setTitle(NotificationTitle title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public NotificationBuilder setStatusBarNotificationId(int id) {
        this.statusBarNotificationId = id;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }
}
