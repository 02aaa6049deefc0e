// Stand-in for the content SDK's internals: null-safe int arithmetic.
package com.bytedance.sdk.dp.helper;

public final class NumberUtils {
    public static final class Ints {
        public static boolean atLeast(Integer value, int min) {
            return value != null && value >= min;
        }

        public static int add(Integer value, int delta) {
            return (value == null ? 0 : value) + delta;
        }

        public static int subtract(Integer value, int delta) {
            return (value == null ? 0 : value) - delta;
        }
    }
}
