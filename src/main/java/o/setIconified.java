package o;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

/** A flowable seen only as a flowable (RxJava's hide): its values, error and end pass through. */
public class setIconified<T> extends Flowable<T> {
    private final Publisher<T> source;

    public setIconified(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
