package shared;

/** A source of one value, delivered to the observer when it arrives. */
public interface AsyncSource<T> {
    void subscribe(StreamObserver<? super T> observer);
}
