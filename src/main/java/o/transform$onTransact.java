package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/** A failed cancel-contract request becomes the error state. */
public final class transform$onTransact implements put<Throwable, SingleSource<Multimaps$CustomSortedSetMultimap>> {
    public static final transform$onTransact getDefaultImpl = new transform$onTransact();

    private transform$onTransact() {
    }

    @Override
    public SingleSource<Multimaps$CustomSortedSetMultimap> apply(Throwable error) {
        return Single.just(new Multimaps$CustomSortedSetMultimap.cancel(error));
    }
}
