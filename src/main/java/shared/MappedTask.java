/*
 * Passes each of a source's values through the mapper before the observer sees it; start, error
 * and completion pass through unchanged.
 */
package shared;

/** A source whose value is the mapped value of another; a failing mapping ends it with the error. */
public class MappedTask<T, R> implements AsyncSource<R> {
    private final AsyncSource<T> source;
    private final TaskMapper<? super T, ? extends R> mapper;

    public MappedTask(AsyncSource<T> source, TaskMapper<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribe(StreamObserver<? super R> observer) {
        source.subscribe(new StreamObserver<T>() {
            @Override
            public void onStart() {
                observer.onStart();
            }

            @Override
            public void onNext(T value) {
                R mapped;
                // An Exception from the mapper reaches onError instead of the value; an Error
                // isn't caught and escapes to the source.
                try {
                    mapped = mapper.apply(value);
                } catch (Exception e) {
                    observer.onError(e);
                    return;
                }
                // Delivery sits outside the try, so an exception thrown by the observer isn't
                // reported back to it as a mapping error.
                observer.onNext(mapped);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
