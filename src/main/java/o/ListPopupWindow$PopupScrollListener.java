package o;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

/** RxJava 2's Flowable under the app's obfuscated name: the values of merged sources. */
public abstract class ListPopupWindow$PopupScrollListener<T> extends Flowable<T> {
    public static <T> ListPopupWindow$PopupScrollListener<T> from(Publisher<T> source) {
        return new ListPopupWindow$PopupScrollListener<T>() {
            @Override
            protected void subscribeActual(Subscriber<? super T> subscriber) {
                source.subscribe(subscriber);
            }
        };
    }
}
