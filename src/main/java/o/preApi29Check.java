package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/**
 * A single that, on error, goes on with the resume function's single or, without one, ends with the
 * fallback value (RxJava's onErrorResumeNext / onErrorReturnItem).
 */
public class preApi29Check<T> extends Single<T> {
    private final SingleSource<T> source;
    private final io.reactivex.functions.Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction;
    private final T value;

    public preApi29Check(SingleSource<T> source, io.reactivex.functions.Function<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction, T value) {
        this.source = source;
        this.resumeFunction = resumeFunction;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        if (resumeFunction != null) {
            Single.wrap(source).onErrorResumeNext(resumeFunction).subscribe(observer);
        } else {
            Single.wrap(source).onErrorReturnItem(value).subscribe(observer);
        }
    }
}
