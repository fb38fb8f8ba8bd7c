/*
 * Immutable holder of a network's access type, as NetworkManager classifies it.
 */
package com.bellefen.globalwifi.model;

public class Network {

    private final AccessType accessType;

    public Network(AccessType accessType) {
        this.accessType = accessType;
    }

    public AccessType getAccessType() {
        return accessType;
    }
}
