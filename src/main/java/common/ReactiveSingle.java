package common;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function4;

/** RxJava 2's Single under this build's name: zip combines four; each instance hands its observers to a real Single. */
public abstract class ReactiveSingle<T> extends Single<T> {
    public static <T> ReactiveSingle<T> from(SingleSource<T> source) {
        return new ReactiveSingle<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <A, B, C, D, R> ReactiveSingle<R> zip(SingleSource<? extends A> a, SingleSource<? extends B> b, SingleSource<? extends C> c,
                                                         SingleSource<? extends D> d, Function4<? super A, ? super B, ? super C, ? super D, ? extends R> zipper) {
        return from(Single.zip(a, b, c, d, zipper));
    }
}
