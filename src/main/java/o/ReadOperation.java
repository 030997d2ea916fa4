package o;

import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

/** A database read (Room's single): runs its query on each subscription; an empty result arrives as an error. */
public final class ReadOperation<T> extends io.reactivex.Single<T> {
    private final Callable<T> callable;

    private ReadOperation(Callable<T> callable) {
        this.callable = callable;
    }

    public static <T> ReadOperation<T> of(Callable<T> callable) {
        return new ReadOperation<>(callable);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        io.reactivex.Single.fromCallable(callable).subscribe(observer);
    }
}
