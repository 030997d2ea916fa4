/*
 * A Completable that defers its callable: nothing runs when it is built, and each subscription
 * makes a fresh Completable.fromCallable, so every subscriber runs the callable again. The result
 * is ignored and any exception reaches onError.
 */
package o;

import io.reactivex.CompletableObserver;

import java.util.concurrent.Callable;

/** A database write (Room's completable): runs its callable on each subscription. */
public final class WriteOperation extends io.reactivex.Completable {
    private final Callable<?> callable;

    private WriteOperation(Callable<?> callable) {
        this.callable = callable;
    }

    public static WriteOperation fromCallable(Callable<?> callable) {
        return new WriteOperation(callable);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        io.reactivex.Completable.fromCallable(callable).subscribe(observer);
    }
}
