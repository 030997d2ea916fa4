package o;

import lib.setTitleMarginEnd;

/** A function of one value used as a request's mapper. */
public final class getMimeType<T, R> implements io.reactivex.functions.Function<T, R> {
    private final setTitleMarginEnd<T, R> function;

    public getMimeType(setTitleMarginEnd<T, R> function) {
        this.function = function;
    }

    @Override
    public R apply(T value) {
        return function.invoke(value);
    }
}
