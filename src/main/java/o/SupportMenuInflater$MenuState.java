package o;

import java.util.LinkedHashMap;

/** An event's context data: key and value pairs, in order. */
public final class SupportMenuInflater$MenuState extends LinkedHashMap<String, String> {
    private SupportMenuInflater$MenuState() {
    }

    public static SupportMenuInflater$MenuState getDefaultImpl(String key1, String value1, String key2, String value2, String key3, String value3) {
        SupportMenuInflater$MenuState data = new SupportMenuInflater$MenuState();
        data.put(key1, value1);
        data.put(key2, value2);
        data.put(key3, value3);
        return data;
    }
}
