package common;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra analytics context data: keys and values in turn. */
public final class ContextData {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    private ContextData() {
    }

    public static ContextData of(int pairs, Object[] keysAndValues) {
        ContextData data = new ContextData();
        for (int i = 0; i < pairs; i++) {
            data.values.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return data;
    }

    public static ContextData of(Object... keysAndValues) {
        return of(keysAndValues.length / 2, keysAndValues);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Object, Object> entry : values.entrySet()) {
            text.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }
}
