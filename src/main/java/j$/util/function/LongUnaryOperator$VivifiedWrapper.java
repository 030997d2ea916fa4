/*
 * Adapts a java.util.function.LongUnaryOperator to this package's LongUnaryOperator, forwarding
 * applyAsLong directly. For compose and andThen, the argument is converted to the platform type,
 * the wrapped operator builds the combination, and the result is converted back in.
 */
package j$.util.function;

public final class LongUnaryOperator$VivifiedWrapper implements LongUnaryOperator {
    final java.util.function.LongUnaryOperator wrappedValue;

    @Override
    public final LongUnaryOperator compose(LongUnaryOperator longUnaryOperator) {
        // The platform compose means the argument runs before the wrapped operator.
        return convert(this.wrappedValue.compose(LongUnaryOperator$Wrapper.convert(longUnaryOperator)));
    }

    @Override
    public final long applyAsLong(long j) {
        return this.wrappedValue.applyAsLong(j);
    }

    @Override
    public final LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator) {
        // Here the wrapped operator runs first and the argument second.
        return convert(this.wrappedValue.andThen(LongUnaryOperator$Wrapper.convert(longUnaryOperator)));
    }

    /**
     * Null maps to null, and a LongUnaryOperator$Wrapper is unwrapped so that a round trip returns
     * the original operator.
     */
    public static LongUnaryOperator convert(java.util.function.LongUnaryOperator longUnaryOperator) {
        if (longUnaryOperator == null) {
            return null;
        }
        if (longUnaryOperator instanceof LongUnaryOperator$Wrapper) {
            return ((LongUnaryOperator$Wrapper) longUnaryOperator).wrappedValue;
        }
        return new LongUnaryOperator$VivifiedWrapper(longUnaryOperator);
    }

    private LongUnaryOperator$VivifiedWrapper(java.util.function.LongUnaryOperator longUnaryOperator) {
        this.wrappedValue = longUnaryOperator;
    }
}
