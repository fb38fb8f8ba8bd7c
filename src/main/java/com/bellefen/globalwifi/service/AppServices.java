/*
 * Holds the single Wi-Fi SessionLimit, so every caller shares its alarm, alarm-type and
 * user-choice state.
 */
package com.bellefen.globalwifi.service;

public class AppServices {

    private static final AppServices instance = new AppServices();
    private final SessionLimit wifiSessionLimit = new SessionLimit();

    public static AppServices getInstance() {
        return instance;
    }

    public SessionLimit getWIFISessionLimit() {
        return wifiSessionLimit;
    }
}
