package o;

/** Provider: each get() hands out a new object of T. */
public interface Holder<T> {
    T get();
}
