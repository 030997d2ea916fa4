package o;

import java.util.LinkedHashMap;
import java.util.List;

/** An analytics event's extra context data: its keys and values paired in order. */
public final class AnalyticsContextMap extends LinkedHashMap<String, String> {
    private AnalyticsContextMap() {
    }

    public static AnalyticsContextMap asInterface(List<String> keys, List<String> values) {
        AnalyticsContextMap data = new AnalyticsContextMap();
        for (int i = 0; i < keys.size() && i < values.size(); i++) {
            data.put(keys.get(i), values.get(i));
        }
        return data;
    }
}
