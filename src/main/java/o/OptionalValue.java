package o;

/** A value that may be absent; of(null) is absent too (this build's name for common.OptionalValue). */
public final class OptionalValue<T> extends common.OptionalValue<T> {
    private static final OptionalValue<?> ABSENT = new OptionalValue<>(null);

    private OptionalValue(T value) {
        super(value);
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
}
