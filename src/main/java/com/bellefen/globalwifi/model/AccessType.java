/*
 * GIS marks a directory hotspot network; OTHER marks every other network.
 */
package com.bellefen.globalwifi.model;

public enum AccessType {
    GIS, OTHER
}
