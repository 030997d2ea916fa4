package shared;

/** Hands out a new object each time. */
public interface InstanceProvider<T> {
    T get();
}
