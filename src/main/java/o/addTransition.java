package o;

/** A value that may be absent: Cancellable() tells whether it is there, cancel() hands it out. */
public final class addTransition<T> {
    private final T value;

    private addTransition(T value) {
        this.value = value;
    }

    public static <T> addTransition<T> onTransact(T value) {
        return new addTransition<>(value);
    }

    /** An absent value. */
    public static <T> addTransition<T> onTransact() {
        return new addTransition<>(null);
    }

    /** The value, absent when null. */
    public static <T> addTransition<T> Cancellable(T value) {
        return new addTransition<>(value);
    }

    public boolean Cancellable() {
        return value != null;
    }

    public T cancel() {
        if (value == null) {
            throw new IllegalStateException("value is absent");
        }
        return value;
    }
}
