/*
 * Wraps the context's resources and package name in a Localize for looking up strings by name.
 */
package com.bellefen.globalwifi.config;

import android.content.Context;

public class LocalizationManager {

    private final Localize localize;

    private LocalizationManager(Context context) {
        localize = new Localize(context.getResources(), context.getPackageName());
    }

    public static LocalizationManager getInstance(Context context) {
        // Each call builds a new manager; nothing is cached between calls.
        return new LocalizationManager(context);
    }

    public Localize getLocalize() {
        return localize;
    }
}
