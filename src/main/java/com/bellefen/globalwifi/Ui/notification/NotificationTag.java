package com.bellefen.globalwifi.Ui.notification;

public class NotificationTag {

    final String value;

    public NotificationTag(String value) {
        this.value = value;
    }
}
