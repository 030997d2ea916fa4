package o;

import io.reactivex.CompletableSource;
import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

/** RxJava's toSingle for completables: completion gives the supplier's value, or the fixed value. */
public final class CompletableToSingle<T> extends Single<T> {
    private final CompletableSource source;
    private final Callable<? extends T> completionValueSupplier;
    private final T completionValue;

    public CompletableToSingle(CompletableSource source, Callable<? extends T> completionValueSupplier, T completionValue) {
        this.source = source;
        this.completionValueSupplier = completionValueSupplier;
        this.completionValue = completionValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        new io.reactivex.internal.operators.completable.CompletableToSingle<T>(source, completionValueSupplier, completionValue).subscribe(observer);
    }
}
