/*
 * Presents this package's LongToIntFunction as a java.util.function.LongToIntFunction, forwarding
 * the argument and result unchanged.
 */
package j$.util.function;

public final class LongToIntFunction$Wrapper implements java.util.function.LongToIntFunction {
    final LongToIntFunction wrappedValue;

    @Override
    public final int applyAsInt(long j) {
        return this.wrappedValue.applyAsInt(j);
    }

    /**
     * Null gives null, and a VivifiedWrapper is unwrapped to the platform function it carries
     * instead of being wrapped again.
     */
    public static java.util.function.LongToIntFunction convert(LongToIntFunction longToIntFunction) {
        if (longToIntFunction == null) {
            return null;
        }
        if (longToIntFunction instanceof LongToIntFunction$VivifiedWrapper) {
            return ((LongToIntFunction$VivifiedWrapper) longToIntFunction).wrappedValue;
        }
        return new LongToIntFunction$Wrapper(longToIntFunction);
    }

    private LongToIntFunction$Wrapper(LongToIntFunction longToIntFunction) {
        this.wrappedValue = longToIntFunction;
    }
}
