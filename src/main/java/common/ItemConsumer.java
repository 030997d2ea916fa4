package common;

/** Takes an item. */
public interface ItemConsumer<T> {
    void accept(T item);
}
