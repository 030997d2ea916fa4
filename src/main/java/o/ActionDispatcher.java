package o;

/** Takes a value to act on. */
public interface ActionDispatcher<T> {
    void accept(T value);
}
