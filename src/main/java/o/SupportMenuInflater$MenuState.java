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

    /** Collects an analytics event's keys and values in order: onTransact the keys, cancel the values. */
    public static final class cancel<K, V> {
        public final java.util.List<K> onTransact = new java.util.ArrayList<>();
        public final java.util.List<V> cancel = new java.util.ArrayList<>();

        public void Cancellable(K key, V value) {
            onTransact.add(key);
            cancel.add(value);
        }
    }
}
