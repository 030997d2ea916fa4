/*
 * Throws NullPointerException carrying the message when value is null; otherwise returns value
 * unchanged, so a call can sit inside an expression.
 */
package core;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
