package lib;

import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Function;

/** A function of one value (Function1) as RxJava's Function. */
public final class FunctionAdapter<T, R> implements Function<T, R> {
    private final Function1<T, R> function;

    public FunctionAdapter(Function1<T, R> function) {
        this.function = function;
    }

    @Override
    public R apply(T value) {
        return function.invoke(value);
    }
}
