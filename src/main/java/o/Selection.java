package o;

/** A chosen value, or none (of(null) is none). */
public final class Selection<T> {
    private static final Selection<?> EMPTY = new Selection<>(null);
    private final T value;

    private Selection(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Selection<T> empty() {
        return (Selection<T>) EMPTY;
    }

    public static <T> Selection<T> of(T value) {
        return value == null ? empty() : new Selection<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("nothing selected");
        }
        return value;
    }
}
