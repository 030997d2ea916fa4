/*
 * Forwards each stream signal to its matching callback: values to onSuccess, errors to onError and
 * the end to onComplete. dispose() switches all three off. The flag is volatile, so a dispose on
 * one thread is seen by signals delivered on another.
 */
package shared;

/** An observer that hands the value, the error or the end to callbacks, until it is disposed. */
public class CallbackObserver<T> implements StreamObserver<T>, TaskHandle {
    private final ResultConsumer<? super T> onSuccess;
    private final ResultConsumer<? super Throwable> onError;
    private final Action onComplete;
    private volatile boolean disposed;

    public CallbackObserver(ResultConsumer<? super T> onSuccess, ResultConsumer<? super Throwable> onError, Action onComplete) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    /**
     * Nothing to do when the stream starts; only the later signals are forwarded.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onNext(T value) {
        // After dispose, values are dropped rather than delivered.
        if (!disposed) {
            onSuccess.accept(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!disposed) {
            onError.accept(error);
        }
    }

    @Override
    public void onComplete() {
        if (!disposed) {
            onComplete.run();
        }
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
