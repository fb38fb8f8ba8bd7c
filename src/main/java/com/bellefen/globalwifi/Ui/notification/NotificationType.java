/*
 * Notification kinds passed to the builder, which does not keep them.
 */
package com.bellefen.globalwifi.Ui.notification;

public enum NotificationType {
    RichStatusBarNotification
}
