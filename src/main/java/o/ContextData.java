package o;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra analytics context data: keys and values. */
public class ContextData {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    protected ContextData() {
    }

    /** The pairs' keys and values in turn. */
    public static ContextData create(int pairs, Object[] keysAndValues) {
        ContextData data = new ContextData();
        for (int i = 0; i < pairs; i++) {
            data.values.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return data;
    }
}
