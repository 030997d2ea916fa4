/*
 * Lets a java.util.function.LongBinaryOperator stand in for this package's LongBinaryOperator by
 * passing both long operands straight through. LongBinaryOperator$Wrapper.convert does the reverse
 * conversion.
 */
package j$.util.function;

public final class LongBinaryOperator$VivifiedWrapper implements LongBinaryOperator {
    final java.util.function.LongBinaryOperator wrappedValue;

    @Override
    public final long applyAsLong(long j, long j2) {
        return this.wrappedValue.applyAsLong(j, j2);
    }

    /**
     * Null yields null, and an existing Wrapper is unwrapped so that a round trip returns the
     * original object.
     */
    public static LongBinaryOperator convert(java.util.function.LongBinaryOperator longBinaryOperator) {
        if (longBinaryOperator == null) {
            return null;
        }
        if (longBinaryOperator instanceof LongBinaryOperator$Wrapper) {
            return ((LongBinaryOperator$Wrapper) longBinaryOperator).wrappedValue;
        }
        return new LongBinaryOperator$VivifiedWrapper(longBinaryOperator);
    }

    private LongBinaryOperator$VivifiedWrapper(java.util.function.LongBinaryOperator longBinaryOperator) {
        this.wrappedValue = longBinaryOperator;
    }
}
