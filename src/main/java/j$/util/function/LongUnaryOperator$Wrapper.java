/*
 * Adapts this package's LongUnaryOperator to java.util.function.LongUnaryOperator, the reverse of
 * LongUnaryOperator$VivifiedWrapper. applyAsLong forwards directly. compose and andThen bring the
 * platform argument in, combine it with the wrapped operator, and send the result back out.
 */
package j$.util.function;

public final class LongUnaryOperator$Wrapper implements java.util.function.LongUnaryOperator {
    final LongUnaryOperator wrappedValue;

    @Override
    public final java.util.function.LongUnaryOperator compose(java.util.function.LongUnaryOperator longUnaryOperator) {
        return convert(this.wrappedValue.compose(LongUnaryOperator$VivifiedWrapper.convert(longUnaryOperator)));
    }

    @Override
    public final long applyAsLong(long j) {
        return this.wrappedValue.applyAsLong(j);
    }

    @Override
    public final java.util.function.LongUnaryOperator andThen(java.util.function.LongUnaryOperator longUnaryOperator) {
        return convert(this.wrappedValue.andThen(LongUnaryOperator$VivifiedWrapper.convert(longUnaryOperator)));
    }

    /**
     * Null maps to null, and a VivifiedWrapper gives back its inner platform operator, so adapters
     * do not pile up over repeated conversions.
     */
    public static java.util.function.LongUnaryOperator convert(LongUnaryOperator longUnaryOperator) {
        if (longUnaryOperator == null) {
            return null;
        }
        if (longUnaryOperator instanceof LongUnaryOperator$VivifiedWrapper) {
            return ((LongUnaryOperator$VivifiedWrapper) longUnaryOperator).wrappedValue;
        }
        return new LongUnaryOperator$Wrapper(longUnaryOperator);
    }

    private LongUnaryOperator$Wrapper(LongUnaryOperator longUnaryOperator) {
        this.wrappedValue = longUnaryOperator;
    }
}
