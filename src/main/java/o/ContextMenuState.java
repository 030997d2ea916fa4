/*
 * Holds analytics key-value context in insertion order, built from alternating keys and values;
 * toString prints the map.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** Analytics context data: keys and values in order. */
public class ContextMenuState {
    public final Map<String, String> values = new LinkedHashMap<>();

    /** From key, value, key, value... */
    public static ContextMenuState create(String... keysAndValues) {
        ContextMenuState state = new ContextMenuState();
        state.putAll(keysAndValues);
        return state;
    }

    void putAll(String... keysAndValues) {
        // Reads pairs two at a time and drops an odd trailing key; a repeated key keeps its first
        // position but takes the later value, so ("a","1","b","2","a","3") gives {a=3, b=2}.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
