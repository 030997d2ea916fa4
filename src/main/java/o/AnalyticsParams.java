package o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Values kept for the analytics events that follow (e.g. the last top-up's revenue). */
public final class AnalyticsParams {
    private static final Map<String, String> PARAMS = new ConcurrentHashMap<>();

    private AnalyticsParams() {
    }

    public static void put(String key, String value) {
        if (value == null) {
            PARAMS.remove(key);
        } else {
            PARAMS.put(key, value);
        }
    }

    public static String get(String key) {
        return PARAMS.get(key);
    }
}
