package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** A single's value mapped (RxJava's map). */
public class SearchView$OnQueryTextListener<T, R> extends Single<R> {
    private final SingleSource<T> source;
    private final io.reactivex.functions.Function<? super T, ? extends R> mapper;

    public SearchView$OnQueryTextListener(SingleSource<T> source, io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        Single.wrap(source).map(mapper).subscribe(observer);
    }
}
