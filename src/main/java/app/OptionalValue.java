package app;

/** A value that may be absent (this build's name for common.OptionalValue). */
public final class OptionalValue<T> extends common.OptionalValue<T> {
    private static final OptionalValue<?> EMPTY = new OptionalValue<>(null);

    private OptionalValue(T value) {
        super(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> empty() {
        return (OptionalValue<T>) EMPTY;
    }

    public static <T> OptionalValue<T> ofNullable(T value) {
        return value == null ? empty() : new OptionalValue<>(value);
    }
}
