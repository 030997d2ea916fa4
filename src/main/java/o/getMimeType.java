package o;

import kotlin.jvm.functions.Function1;

/** A function of one value used as a request's mapper. */
public final class getMimeType<T, R> implements io.reactivex.functions.Function<T, R> {
    private final Function1<T, R> function;

    public getMimeType(Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public R apply(T value) {
        return function.invoke(value);
    }
}
