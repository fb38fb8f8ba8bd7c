/*
 * Holds the notification's title text, which the poster requires.
 */
package com.bellefen.globalwifi.Ui.notification;

public class NotificationTitle {

    final String value;

    public NotificationTitle(String value) {
        this.value = value;
    }
}
