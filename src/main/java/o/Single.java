package o;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** RxJava 2's Single under the app's obfuscated name: each instance hands its subscribers to a real Single. */
public abstract class Single<T> extends io.reactivex.Single<T> {

    public static <T> Single<T> just(T value) {
        return from(io.reactivex.Single.just(value));
    }

    /** Views any single source as this type. */
    public static <T> Single<T> from(SingleSource<T> source) {
        return new Single<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
