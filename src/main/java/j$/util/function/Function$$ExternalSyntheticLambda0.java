/*
 * Joins two Functions into one, with $r8$classId fixing the order in apply. With 0 it runs f$0 and
 * then f$1, as andThen does. Any other value runs f$1 and then f$0, as compose does. andThen_2 and
 * compose each null-check their argument and wrap this object with it using id 0 or 1.
 */
package j$.util.function;

import java.util.Objects;

public final class Function$$ExternalSyntheticLambda0 implements Function {
    public final int $r8$classId;
    public final Function f$0;
    public final Function f$1;

    public Function$$ExternalSyntheticLambda0(Function function, Function function2,
            int i) {
        this.$r8$classId = i;
        this.f$0 = function;
        this.f$1 = function2;
    }

    @Override
    // j$.util.function.Function
    public final Function andThen_2(Function function) {
        if (this.$r8$classId != 0) {
            Objects.requireNonNull(function);
            return new Function$$ExternalSyntheticLambda0(this, function, 0);
        }
        Objects.requireNonNull(function);
        return new Function$$ExternalSyntheticLambda0(this, function, 0);
    }

    @Override
    // j$.util.function.Function
    public final Object apply(Object obj) {
        if (this.$r8$classId != 0) {
            // For compose(g), f$0 is this and f$1 is g, so the result is this(g(x)).
            return this.f$0.apply(this.f$1.apply(obj));
        }
        return this.f$1.apply(this.f$0.apply(obj));
    }

    @Override
    // j$.util.function.Function
    public final Function compose(Function function) {
        if (this.$r8$classId != 0) {
            Objects.requireNonNull(function);
            return new Function$$ExternalSyntheticLambda0(this, function, 1);
        }
        Objects.requireNonNull(function);
        return new Function$$ExternalSyntheticLambda0(this, function, 1);
    }
}
