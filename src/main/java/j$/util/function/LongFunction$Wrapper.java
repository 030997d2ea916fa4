/*
 * Presents this package's LongFunction as a java.util.function.LongFunction, passing the long
 * argument through and returning its result unchanged.
 */
package j$.util.function;

public final class LongFunction$Wrapper implements java.util.function.LongFunction {
    final LongFunction wrappedValue;

    @Override
    public final Object apply(long j) {
        return this.wrappedValue.apply(j);
    }

    /**
     * Null gives null, and a VivifiedWrapper is unwrapped to the platform function it carries.
     */
    public static java.util.function.LongFunction convert(LongFunction longFunction) {
        if (longFunction == null) {
            return null;
        }
        if (longFunction instanceof LongFunction$VivifiedWrapper) {
            return ((LongFunction$VivifiedWrapper) longFunction).wrappedValue;
        }
        return new LongFunction$Wrapper(longFunction);
    }

    private LongFunction$Wrapper(LongFunction longFunction) {
        this.wrappedValue = longFunction;
    }
}
