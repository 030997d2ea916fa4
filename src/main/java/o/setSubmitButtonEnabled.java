package o;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Predicate;

/** A flowable's values up to and including the first the stop predicate accepts (RxJava's takeUntil). */
public class setSubmitButtonEnabled<T> extends Flowable<T> {
    private final Publisher<T> source;
    private final Predicate<? super T> stopPredicate;

    public setSubmitButtonEnabled(Publisher<T> source, Predicate<? super T> stopPredicate) {
        this.source = source;
        this.stopPredicate = stopPredicate;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        Flowable.fromPublisher(source).takeUntil(stopPredicate).subscribe(subscriber);
    }

    /** Subscribes. */
    public void getDefaultImpl(FlowableSubscriber<? super T> subscriber) {
        subscribe(subscriber);
    }
}
