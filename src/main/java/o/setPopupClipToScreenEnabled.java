package o;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** A single answer of a request (the free boosts page's name for it): each instance hands its subscribers to a real Single. */
public abstract class setPopupClipToScreenEnabled<T> extends io.reactivex.Single<T> {
    public static <T> setPopupClipToScreenEnabled<T> from(SingleSource<T> source) {
        return new setPopupClipToScreenEnabled<T>() {
            @Override
            protected void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
