package o;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** Resume functions: onTransact goes on with an empty optional value. */
public final class clampMag implements Function<Throwable, SingleSource<setTag>> {
    public static final clampMag onTransact = new clampMag();

    private clampMag() {
    }

    @Override
    public SingleSource<setTag> apply(Throwable error) {
        return Single.just(setTag.cancel());
    }
}
