package lib;

import io.reactivex.functions.Function;

/** A function of one value (setTitleMarginEnd) as RxJava's Function. */
public final class swapBasedOnImageSize<T, R> implements Function<T, R> {
    private final setTitleMarginEnd<T, R> function;

    public swapBasedOnImageSize(setTitleMarginEnd<T, R> function) {
        this.function = function;
    }

    @Override
    public R apply(T value) {
        return function.invoke(value);
    }
}
