package common;

/** A value that may be absent (this build's name for OptionalValue). */
public final class Maybe<T> extends OptionalValue<T> {
    private Maybe(T value) {
        super(value);
    }

    public static <T> Maybe<T> ofNullable(T value) {
        return new Maybe<>(value);
    }
}
