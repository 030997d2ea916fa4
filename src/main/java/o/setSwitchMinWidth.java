package o;

/** A key and its value (an analytics context entry). */
public class setSwitchMinWidth<K, V> {
    public final K getDefaultImpl;
    public final V cancel;

    public setSwitchMinWidth(K key, V value) {
        this.getDefaultImpl = key;
        this.cancel = value;
    }
}
