/*
 * String helper that treats null and "" alike as empty.
 */
package com.bellefen.globalwifi.Util;

public final class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
