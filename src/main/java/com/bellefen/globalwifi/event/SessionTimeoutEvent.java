package com.bellefen.globalwifi.event;

/** The Wi-Fi session has reached its limit. */
public class SessionTimeoutEvent extends Event {
}
