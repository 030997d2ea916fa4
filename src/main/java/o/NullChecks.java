package o;

/** Null checks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullValue(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
