package common;

/** Checks analytics context data before it is sent. */
public final class ContextDataKeys {
    private ContextDataKeys() {
    }

    public static void check(String key, Object value) {
        if (key == null || key.isEmpty() || value == null) {
            throw new IllegalArgumentException("context data needs a key and a value: " + key);
        }
    }
}
