/*
 * Presents this package's LongToDoubleFunction as a java.util.function.LongToDoubleFunction,
 * passing the long in and the double result out unchanged.
 */
package j$.util.function;

public final class LongToDoubleFunction$Wrapper implements java.util.function.LongToDoubleFunction {
    final LongToDoubleFunction wrappedValue;

    @Override
    public final double applyAsDouble(long j) {
        return this.wrappedValue.applyAsDouble(j);
    }

    /**
     * Null gives null, and a VivifiedWrapper is unwrapped to the platform function it holds rather
     * than wrapped twice.
     */
    public static java.util.function.LongToDoubleFunction convert(LongToDoubleFunction longToDoubleFunction) {
        if (longToDoubleFunction == null) {
            return null;
        }
        if (longToDoubleFunction instanceof LongToDoubleFunction$VivifiedWrapper) {
            return ((LongToDoubleFunction$VivifiedWrapper) longToDoubleFunction).wrappedValue;
        }
        return new LongToDoubleFunction$Wrapper(longToDoubleFunction);
    }

    private LongToDoubleFunction$Wrapper(LongToDoubleFunction longToDoubleFunction) {
        this.wrappedValue = longToDoubleFunction;
    }
}
