package shared;

/** A value that may be absent. */
public final class OptionalValue<T> {
    private static final OptionalValue<?> ABSENT = new OptionalValue<>(null);
    private final T value;

    private OptionalValue(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> absent() {
        return (OptionalValue<T>) ABSENT;
    }

    public static <T> OptionalValue<T> fromNullable(T value) {
        return value == null ? absent() : new OptionalValue<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("value is absent");
        }
        return value;
    }

    public T or(T fallback) {
        return value == null ? fallback : value;
    }

    public T orNull() {
        return value;
    }
}
