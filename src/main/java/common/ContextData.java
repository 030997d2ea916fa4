/*
 * An insertion-ordered map built from a flat array of alternating keys and values, which prints as
 * space-led key=value pairs.
 */
package common;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra analytics context data: keys and values in turn. */
public final class ContextData extends LinkedHashMap<Object, Object> {

    private ContextData() {
    }

    public static ContextData of(int pairs, Object[] keysAndValues) {
        ContextData data = new ContextData();
        for (int i = 0; i < pairs; i++) {
            // Pair i reads elements 2i and 2i+1, so 2 and {"a",1,"b",2} put a=1 then b=2. A
            // repeated key keeps its first place but takes the later value.
            data.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return data;
    }

    public static ContextData of(Object... keysAndValues) {
        // Length/2 rounds down, so a 5-element array gives 2 pairs and its last element is
        // dropped.
        return of(keysAndValues.length / 2, keysAndValues);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Object, Object> entry : entrySet()) {
            // a=1,b=2 prints " a=1 b=2", with a leading space.
            text.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }
}
