package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** Resume functions: onTransact goes on with an empty optional value. */
public final class EmptyValueOnError implements Function<Throwable, SingleSource<setTag>> {
    public static final EmptyValueOnError onTransact = new EmptyValueOnError();

    private EmptyValueOnError() {
    }

    @Override
    public SingleSource<setTag> apply(Throwable error) {
        return Single.just(setTag.cancel());
    }
}
