/*
 * Static wrappers over android.util.Log that prefix UI messages and build tags from class names.
 */
package com.bellefen.globalwifi.Util;

import android.util.Log;

public final class AppLogger {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void ui(String tag, String message) {
        Log.i(tag, "UI: " + message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String... messageParts) {
        // The parts are joined with no separator: ("a", "b") logs "ab".
        Log.e(tag, String.join("", messageParts));
    }

    public static String getTag(Object object) {
        // For a SessionLimit object the tag is "OM.SessionLimit".
        return "OM." + object.getClass().getSimpleName();
    }
}
