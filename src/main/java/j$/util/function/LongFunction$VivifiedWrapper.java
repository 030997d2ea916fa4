/*
 * Lets a java.util.function.LongFunction serve as this package's LongFunction by returning
 * whatever the wrapped apply returns. LongFunction$Wrapper converts in the other direction.
 */
package j$.util.function;

public final class LongFunction$VivifiedWrapper implements LongFunction {
    final java.util.function.LongFunction wrappedValue;

    @Override
    public final Object apply(long j) {
        return this.wrappedValue.apply(j);
    }

    /**
     * Null gives null, and an existing LongFunction$Wrapper is unwrapped to its inner function
     * instead of gaining another layer.
     */
    public static LongFunction convert(java.util.function.LongFunction longFunction) {
        if (longFunction == null) {
            return null;
        }
        if (longFunction instanceof LongFunction$Wrapper) {
            return ((LongFunction$Wrapper) longFunction).wrappedValue;
        }
        return new LongFunction$VivifiedWrapper(longFunction);
    }

    private LongFunction$VivifiedWrapper(java.util.function.LongFunction longFunction) {
        this.wrappedValue = longFunction;
    }
}
