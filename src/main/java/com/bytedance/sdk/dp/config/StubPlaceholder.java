/*
 * Declares an empty public class with no fields or methods.
 */
package com.bytedance.sdk.dp.config;

public class StubPlaceholder {
}
