package o;

/** Argument checks. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Throws when a parameter that must not be null is null. */
    public static void Cancellable(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws for a property read before it was set. */
    public static void cancel(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** Fails when the value of the named expression is null. */
    public static void onTransact(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
