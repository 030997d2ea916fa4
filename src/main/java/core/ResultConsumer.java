package core;

/** Takes the result (or the error) of a task. */
public interface ResultConsumer<T> {
    void accept(T value);
}
