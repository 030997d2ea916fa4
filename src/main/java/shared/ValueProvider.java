package shared;

/** Hands out a new value each time. */
public interface ValueProvider<T> {
    T get();
}
