package common;

/** Where a card sends what the user asked of it. */
public interface EventSink<T> {
    void accept(T event);
}
