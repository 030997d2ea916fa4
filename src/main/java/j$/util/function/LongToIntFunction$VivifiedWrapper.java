/*
 * Lets a java.util.function.LongToIntFunction serve as this package's LongToIntFunction, returning
 * whatever int the wrapped function produces.
 */
package j$.util.function;

public final class LongToIntFunction$VivifiedWrapper implements LongToIntFunction {
    final java.util.function.LongToIntFunction wrappedValue;

    public final int applyAsInt(long j) {
        return this.wrappedValue.applyAsInt(j);
    }

    /**
     * Null gives null, and a LongToIntFunction$Wrapper returns its inner function, so round trips
     * add no adapter layers.
     */
    public static LongToIntFunction convert(java.util.function.LongToIntFunction longToIntFunction) {
        if (longToIntFunction == null) {
            return null;
        }
        if (longToIntFunction instanceof LongToIntFunction$Wrapper) {
            return ((LongToIntFunction$Wrapper) longToIntFunction).wrappedValue;
        }
        return new LongToIntFunction$VivifiedWrapper(longToIntFunction);
    }

    private LongToIntFunction$VivifiedWrapper(java.util.function.LongToIntFunction longToIntFunction) {
        this.wrappedValue = longToIntFunction;
    }
}
