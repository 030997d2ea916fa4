package common;

/** A value that may be absent (this build's name for OptionalValue). */
public final class Optionals<T> extends OptionalValue<T> {
    private Optionals(T value) {
        super(value);
    }

    public static <T> Optionals<T> of(T value) {
        return new Optionals<>(value);
    }
}
