/*
 * Throws a NullPointerException naming the parameter when a required argument is null, and
 * otherwise does nothing.
 */
package o;

/** Kotlin-style parameter checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
