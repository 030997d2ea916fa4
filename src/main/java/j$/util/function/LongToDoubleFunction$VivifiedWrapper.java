/*
 * Lets a java.util.function.LongToDoubleFunction serve where this package's LongToDoubleFunction
 * is expected, returning the wrapped function's double result unchanged. The matching Wrapper
 * class converts the other way.
 */
package j$.util.function;

public final class LongToDoubleFunction$VivifiedWrapper implements LongToDoubleFunction {
    final java.util.function.LongToDoubleFunction wrappedValue;

    public final double applyAsDouble(long j) {
        return this.wrappedValue.applyAsDouble(j);
    }

    /**
     * Null gives null, and a LongToDoubleFunction$Wrapper is unwrapped to its inner function, so
     * converting out and back returns the original.
     */
    public static LongToDoubleFunction convert(java.util.function.LongToDoubleFunction longToDoubleFunction) {
        if (longToDoubleFunction == null) {
            return null;
        }
        if (longToDoubleFunction instanceof LongToDoubleFunction$Wrapper) {
            return ((LongToDoubleFunction$Wrapper) longToDoubleFunction).wrappedValue;
        }
        return new LongToDoubleFunction$VivifiedWrapper(longToDoubleFunction);
    }

    private LongToDoubleFunction$VivifiedWrapper(java.util.function.LongToDoubleFunction longToDoubleFunction) {
        this.wrappedValue = longToDoubleFunction;
    }
}
