/*
 * Applies the mapper to the value of the source single. Each subscription subscribes to the source
 * again.
 */
package common;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** A single's value mapped (RxJava's map). */
public class MappedSingle<T, R> extends ReactiveSingle<R> {
    private final SingleSource<T> source;
    private final Function<? super T, ? extends R> mapper;

    public MappedSingle(SingleSource<T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        // Under RxJava's map, an exception thrown by the mapper or a null result reaches the
        // observer as onError.
        Single.wrap(source).map(mapper).subscribe(observer);
    }
}
