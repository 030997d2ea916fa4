package shared;

/** Hears a stream: its start, each value, an error, and its end. */
public interface StreamObserver<T> {
    void onStart();

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
