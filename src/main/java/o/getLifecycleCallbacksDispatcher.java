package o;

/** Takes one value. */
public interface getLifecycleCallbacksDispatcher<T> {
    void accept(T value);
}
