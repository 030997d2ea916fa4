/*
 * Null, empty and blank checks on strings; isBlank leaves its test to BlankStringCheck.
 */
package o;

/** String checks. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String text) {
        return BlankStringCheck.Cancellable(text);
    }

    public static boolean isEmpty(String text) {
        // True for null as well as for a zero-length string.
        return text == null || text.isEmpty();
    }
}
