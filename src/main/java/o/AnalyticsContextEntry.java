package o;

/** A key and its value (an analytics context entry). */
public class AnalyticsContextEntry<K, V> {
    public final K getDefaultImpl;
    public final V cancel;

    public AnalyticsContextEntry(K key, V value) {
        this.getDefaultImpl = key;
        this.cancel = value;
    }
}
