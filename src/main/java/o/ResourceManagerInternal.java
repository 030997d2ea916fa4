package o;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * RxJava 2's Single under the app's obfuscated name: each instance hands its observers to a real
 * Single. Cancellable(value) is just, Cancellable(a, b, c, zipper) is zip, asInterface(sources)
 * merges the sources, onTransact(observer) subscribes.
 */
public abstract class ResourceManagerInternal<T> extends Single<T> {
    public static <T> ResourceManagerInternal<T> from(SingleSource<T> source) {
        return new ResourceManagerInternal<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> ResourceManagerInternal<T> Cancellable(T value) {
        return from(Single.just(value));
    }

    public static <A, B, C, R> ResourceManagerInternal<R> Cancellable(SingleSource<? extends A> first, SingleSource<? extends B> second,
                                                                       SingleSource<? extends C> third, io.reactivex.functions.Function3<? super A, ? super B, ? super C, ? extends R> zipper) {
        return from(Single.zip(first, second, third, zipper));
    }

    /** Zips two sources. */
    public static <A, B, R> ResourceManagerInternal<R> Cancellable(SingleSource<? extends A> first, SingleSource<? extends B> second,
                                                                    io.reactivex.functions.BiFunction<? super A, ? super B, ? extends R> zipper) {
        return from(Single.zip(first, second, zipper));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flowable asInterface(List sources) {
        return Single.merge((Iterable<SingleSource<Object>>) sources);
    }

    public void onTransact(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** The single with its value kept after the first subscription (RxJava's cache). */
    public ResourceManagerInternal<T> Cancellable() {
        return from(cache());
    }

    /** Zips four sources. */
    public static <A, B, C, D, R> ResourceManagerInternal<R> asInterface(SingleSource<? extends A> first, SingleSource<? extends B> second,
            SingleSource<? extends C> third, SingleSource<? extends D> fourth,
            io.reactivex.functions.Function4<? super A, ? super B, ? super C, ? super D, ? extends R> zipper) {
        return from(Single.zip(first, second, third, fourth, zipper));
    }

    /** Subscribes with a value handler and an error handler. */
    public Disposable onTransact(io.reactivex.functions.Consumer<? super T> onSuccess, io.reactivex.functions.Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }
}
