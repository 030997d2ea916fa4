package common;

/** Makes a new object each time it is asked (the application's injector fills it). */
public interface InstanceProvider<T> {
    T get();
}
