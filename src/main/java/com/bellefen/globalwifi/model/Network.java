package com.bellefen.globalwifi.model;

public class Network {

    private final String ssid;
    private final AccessType accessType;

    public Network(String ssid, AccessType accessType) {
        this.ssid = ssid;
        this.accessType = accessType;
    }

    public AccessType getAccessType() {
        return accessType;
    }
}
