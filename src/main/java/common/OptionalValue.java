/*
 * Holds one value that may be null. One empty instance is shared, and the factories differ only in
 * how they treat null.
 */
package common;

import java.io.Serializable;

/** A value that may be absent. */
public class OptionalValue<T> implements Serializable {
    /**
     * Shared by every empty() call. It holds no value, so it can be cast to any type.
     */
    private static final OptionalValue<?> EMPTY = new OptionalValue<>(null);
    private final T value;

    protected OptionalValue(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> empty() {
        return (OptionalValue<T>) EMPTY;
    }

    public static <T> OptionalValue<T> of(T value) {
        // of rejects null at once, unlike ofNullable, which maps null to the shared empty
        // instance.
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new OptionalValue<>(value);
    }

    public static <T> OptionalValue<T> ofNullable(T value) {
        return value == null ? empty() : new OptionalValue<>(value);
    }

    /** None (the pay as you go tab's name for empty). */
    public static <T> OptionalValue<T> absent() {
        return empty();
    }

    /** The value, or none when it is null. */
    public static <T> OptionalValue<T> fromNullable(T value) {
        return ofNullable(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public T orNull() {
        return value;
    }

    public T get() {
        // Throws rather than returning null; use orNull or orElse when the value may be absent.
        if (value == null) {
            throw new IllegalStateException("value is absent");
        }
        return value;
    }
}
