package o;

import java.util.LinkedHashMap;
import java.util.List;

/** An analytics event's extra context data: its keys and values paired in order. */
public final class readItem extends LinkedHashMap<String, String> {
    private readItem() {
    }

    public static readItem asInterface(List<String> keys, List<String> values) {
        readItem data = new readItem();
        for (int i = 0; i < keys.size() && i < values.size(); i++) {
            data.put(keys.get(i), values.get(i));
        }
        return data;
    }
}
