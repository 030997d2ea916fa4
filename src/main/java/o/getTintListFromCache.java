package o;

import io.reactivex.SingleSource;

/** A source of one value (RxJava's SingleSource), as the zip of ResourceManagerInternal takes it. */
public interface getTintListFromCache<T> extends SingleSource<T> {
}
