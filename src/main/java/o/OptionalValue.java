package o;

import java.io.Serializable;

/** A value that may be absent; of(null) is absent too. */
public final class OptionalValue<T> implements Serializable {
    private static final OptionalValue<?> ABSENT = new OptionalValue<>(null);
    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> absent() {
        return (OptionalValue<T>) ABSENT;
    }

    public static <T> OptionalValue<T> of(T value) {
        return fromNullable(value);
    }

    public static <T> OptionalValue<T> fromNullable(T value) {
        return value == null ? OptionalValue.<T>absent() : new OptionalValue<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("absent");
        }
        return value;
    }

    public T orNull() {
        return value;
    }
}
