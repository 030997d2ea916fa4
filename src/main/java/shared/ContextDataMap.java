package shared;

import java.util.LinkedHashMap;

/** The context data of an analytics event: a map made from key/value pairs laid out in one array. */
public final class ContextDataMap extends LinkedHashMap<String, Object> {
    private ContextDataMap() {
    }

    public static ContextDataMap create(int size, Object[] keysAndValues) {
        ContextDataMap map = new ContextDataMap();
        for (int i = 0; i < size; i++) {
            map.put((String) keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return map;
    }
}
