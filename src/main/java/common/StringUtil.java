/*
 * Null-safe emptiness test, where null and "" both count as empty.
 */
package common;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
