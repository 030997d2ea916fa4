package app;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra analytics context data: keys and values. */
public final class ContextData {
    public final Map<String, String> values = new LinkedHashMap<>();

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
