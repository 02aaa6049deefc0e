/*
 * Returns the id as unsigned decimal text: -1 gives 18446744073709551615.
 */
package io.michaelrocks.paranoid;

public class Deobfuscator {
    public static String getString(long id) {
        return Long.toUnsignedString(id);
    }
}
