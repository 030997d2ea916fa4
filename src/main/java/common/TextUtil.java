/*
 * Null-safe emptiness check for any CharSequence, judged by its length.
 */
package common;

/** Text checks. */
public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
