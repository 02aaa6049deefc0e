/*
 * Returns the given string unchanged, null included.
 */
package com.xiaomi.analytics.version.util;

public final class StringResolver {
    public static String resolve(String value) {
        return value;
    }
}
