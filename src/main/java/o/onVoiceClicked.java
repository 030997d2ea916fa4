package o;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

/** A single's value mapped (RxJava's map), subscribed with getDefaultImpl. */
public class onVoiceClicked<T, R> {
    private final SingleSource<T> source;
    private final io.reactivex.functions.Function<? super T, ? extends R> mapper;

    public onVoiceClicked(SingleSource<T> source, io.reactivex.functions.Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    public void getDefaultImpl(SingleObserver<? super R> observer) {
        Single.wrap(source).<R>map(mapper).subscribe(observer);
    }
}
