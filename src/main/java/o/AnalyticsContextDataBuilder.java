/*
 * Turns analytics context entries into a map that keeps argument order, keyed by each entry's
 * getDefaultImpl with its cancel as the value.
 */
package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds analytics context data from key/value pairs, in their order. */
public final class AnalyticsContextDataBuilder {
    private AnalyticsContextDataBuilder() {
    }

    @SafeVarargs
    public static Map<String, String> getDefaultImpl(AnalyticsContextEntry<String, String>... pairs) {
        Map<String, String> data = new LinkedHashMap<>();
        for (AnalyticsContextEntry<String, String> pair : pairs) {
            // A repeated key keeps its first position but takes the later value; no pairs give an
            // empty map.
            data.put(pair.getDefaultImpl, pair.cancel);
        }
        return data;
    }
}
