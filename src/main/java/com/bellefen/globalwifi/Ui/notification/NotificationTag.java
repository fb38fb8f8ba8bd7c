package com.bellefen.globalwifi.Ui.notification;

/** Notifications post untagged, so the tag's value is not kept. */
public class NotificationTag {

    public NotificationTag(String value) {
    }
}
