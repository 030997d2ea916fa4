package common;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps built from key-value pairs. */
public final class MapHelper {
    private MapHelper() {
    }

    /** A hash map's capacity that holds that many entries without growing. */
    public static int mapCapacity(int expected) {
        return expected < 3 ? expected + 1 : (int) (expected / 0.75f + 1);
    }

    @SuppressWarnings("unchecked")
    public static void putAll(Map map, KeyValuePair[] pairs) {
        for (KeyValuePair pair : pairs) {
            map.put(pair.key, pair.value);
        }
    }

    public static Map mapOf(KeyValuePair... pairs) {
        Map map = new LinkedHashMap<>(mapCapacity(pairs.length));
        putAll(map, pairs);
        return map;
    }
}
