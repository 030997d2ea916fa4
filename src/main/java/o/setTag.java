package o;

/** Optional value: cancel() is empty, getDefaultImpl(x) may be empty, onTransact(x) must hold a value. */
public final class setTag<T> implements java.io.Serializable {
    private static final setTag<?> EMPTY = new setTag<>(null);
    private final T value;

    private setTag(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> setTag<T> cancel() {
        return (setTag<T>) EMPTY;
    }

    public static <T> setTag<T> getDefaultImpl(T value) {
        return value == null ? setTag.<T>cancel() : new setTag<>(value);
    }

    public static <T> setTag<T> onTransact(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new setTag<>(value);
    }

    /** Whether a value is held. */
    public boolean onTransact() {
        return value != null;
    }

    /** The value; throws when empty. */
    public T Cancellable() {
        if (value == null) {
            throw new IllegalStateException("no value");
        }
        return value;
    }

    /** The value, or null when empty. */
    public T getDefaultImpl() {
        return value;
    }

    /** The value, or the other when empty. */
    public T asInterface(T other) {
        return value != null ? value : other;
    }
}
