/*
 * True when text is null or has zero length; whitespace counts as content.
 */
package shared;

/** Text checks. */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
