package o;

/** A chosen value, or none (of(null) is none). */
public final class Selection<T> implements getHash {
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

    /** Two selections of the same value are the same (the add-ons page's section). */
    @Override
    public boolean equals(Object other) {
        return other instanceof Selection && java.util.Objects.equals(value, ((Selection<?>) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    public T get() {
        if (value == null) {
            throw new IllegalStateException("nothing selected");
        }
        return value;
    }
}
