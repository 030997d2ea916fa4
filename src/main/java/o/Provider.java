package o;

/** Provider: each get() hands out an object of T from the application's objects. */
public interface Provider<T> extends makeLayout<T> {
}
