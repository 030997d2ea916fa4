/*
 * Adds absent, fromNullable and or over common.OptionalValue; every absent value from these
 * factories is one shared instance, so casting it to any type is sound.
 */
package shared;

/** A value that may be absent (this build's name for common.OptionalValue). */
public final class OptionalValue<T> extends common.OptionalValue<T> {
    private static final OptionalValue<?> ABSENT = new OptionalValue<>(null);

    private OptionalValue(T value) {
        super(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> absent() {
        return (OptionalValue<T>) ABSENT;
    }

    public static <T> OptionalValue<T> fromNullable(T value) {
        return value == null ? absent() : new OptionalValue<>(value);
    }

    public T or(T fallback) {
        return orElse(fallback);
    }
}
