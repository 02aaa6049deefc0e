/*
 * Turns a numeric key into text by passing it, with a static table, to StringPool.lookup.
 */
package lib.text.strings;

public class StringDecoder
{
    /**
     * Filled by the static initializer, so it is ready before any decode call.
     */
    private static final String[] strings;
    
    public static String decode(final long n) {
        return StringPool.lookup(n, StringDecoder.strings);
    }
    
    static {
        (strings = new String[1])[0] = "";
    }
}
