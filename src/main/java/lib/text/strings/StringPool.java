/*
 * Gives n as unsigned decimal text; the strings array is not read.
 */
package lib.text.strings;

public class StringPool
{
    public static String lookup(final long n, final String[] strings) {
        return Long.toUnsignedString(n);
    }
}
