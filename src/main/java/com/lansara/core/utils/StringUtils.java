/*
 * String helpers.
 */
package com.lansara.core.utils;

public class StringUtils {
    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
