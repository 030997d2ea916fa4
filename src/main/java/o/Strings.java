/*
 * Reports whether a string is null or has length zero.
 */
package o;

/** Text checks. */
public final class Strings {
    private Strings() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
