package o;

import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;

/** Two singles zipped: both answers mapped to one (asInterface builds it). */
public final class buildDropDown {
    final io.reactivex.Single<Object> single;

    private buildDropDown(io.reactivex.Single<Object> single) {
        this.single = single;
    }

    public static <A, B> buildDropDown asInterface(SingleSource<A> first, SingleSource<B> second, BiFunction mapper) {
        return new buildDropDown(io.reactivex.Single.zip(first, second, mapper));
    }
}
