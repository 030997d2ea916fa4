package o;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** RxJava's onErrorReturn for singles: an error becomes the supplier's value, or the fixed value when there is no supplier. */
public final class SingleOnErrorReturn<T> extends io.reactivex.Single<T> {
    private final SingleSource<? extends T> source;
    private final io.reactivex.functions.Function<? super Throwable, ? extends T> valueSupplier;
    private final T value;

    public SingleOnErrorReturn(SingleSource<? extends T> source, io.reactivex.functions.Function<? super Throwable, ? extends T> valueSupplier, T value) {
        this.source = source;
        this.valueSupplier = valueSupplier;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        new io.reactivex.internal.operators.single.SingleOnErrorReturn<T>(source, valueSupplier, value).subscribe(observer);
    }
}
