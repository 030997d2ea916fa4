package o;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** RxJava's single map operator: the source's value passed through the mapper. */
public final class SingleMap<T, R> extends Single<R> {
    private final SingleSource<? extends T> source;
    private final io.reactivex.functions.Function<? super T, ? extends R> mapper;

    public SingleMap(SingleSource<? extends T> source, io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        new io.reactivex.internal.operators.single.SingleMap<T, R>(source, mapper).subscribe(observer);
    }
}
