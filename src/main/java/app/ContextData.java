package app;

/** Extra analytics context data: keys and values (this build's name for o.ContextData). */
public final class ContextData extends o.ContextData {
    private ContextData() {
    }

    /** Pairs of key and value, in order. */
    public static ContextData of(String... keysAndValues) {
        ContextData data = new ContextData();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            data.values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }
}
