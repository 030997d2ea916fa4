package common;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** A single that on error goes on with the resume function's single or, without one, ends with the value. */
public class FallbackSingle<T> extends ReactiveSingle<T> {
    private final SingleSource<T> source;
    private final Function<? super Throwable, ? extends SingleSource<? extends T>> resume;
    private final T value;

    public FallbackSingle(SingleSource<T> source, Function<? super Throwable, ? extends SingleSource<? extends T>> resume, T value) {
        this.source = source;
        this.resume = resume;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        if (resume != null) {
            Single.wrap(source).onErrorResumeNext(resume).subscribe(observer);
        } else {
            Single.wrap(source).onErrorReturnItem(value).subscribe(observer);
        }
    }
}
