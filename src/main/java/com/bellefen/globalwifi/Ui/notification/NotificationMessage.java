/*
 * One line of notification text; the poster reads the lines in order.
 */
package com.bellefen.globalwifi.Ui.notification;

public class NotificationMessage {

    final String value;

    public NotificationMessage(String value) {
        this.value = value;
    }
}
