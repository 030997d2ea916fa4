package common;

import java.util.NoSuchElementException;

/** A value that may be absent. */
public final class Optionals<T> {
    private final T value;

    private Optionals(T value) {
        this.value = value;
    }

    public static <T> Optionals<T> of(T value) {
        return new Optionals<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException();
        }
        return value;
    }

    public T orNull() {
        return value;
    }
}
