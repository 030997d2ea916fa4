package o;

/** Provider: each get() hands out a new object of T. */
public interface getDrawableFromResourceValue<T> {
    T get();
}
