package com.bellefen.globalwifi.config;

import android.content.res.Resources;

public class Localize {

    private final Resources resources;
    private final String packageName;

    Localize(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }

    /** The string resource of that name, or null when the app has none. */
    public String getResourceValue(String name) {
        int id = resources.getIdentifier(name, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }
}
