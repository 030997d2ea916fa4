/*
 * Holds at most one value, with null standing for empty; every empty Option made by empty or
 * ofNullable is the one shared instance.
 */
package shared;

import java.io.Serializable;

/** An optional value: empty, or holding one non-null value. */
public final class Option<T> implements Serializable {
    /**
     * Casting this to any Option<T> is sound because it holds no value.
     */
    private static final Option<?> EMPTY = new Option<>(null);
    private final T value;

    private Option(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> empty() {
        return (Option<T>) EMPTY;
    }

    public static <T> Option<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new Option<>(value);
    }

    public static <T> Option<T> ofNullable(T value) {
        return value == null ? empty() : new Option<>(value);
    }

    /**
     * Test emptiness here rather than by == against empty(), because deserialization yields a new
     * empty instance.
     */
    public boolean isPresent() {
        return value != null;
    }

    /** The value; throws when empty. */
    public T get() {
        if (value == null) {
            throw new IllegalStateException("no value");
        }
        return value;
    }

    public T orNull() {
        return value;
    }

    public T or(T other) {
        return orElse(other);
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}
