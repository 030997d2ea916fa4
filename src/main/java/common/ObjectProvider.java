package common;

/** Makes an object each time it is asked. */
public interface ObjectProvider<T> {
    T get();
}
