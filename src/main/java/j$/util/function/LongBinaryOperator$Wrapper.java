/*
 * Presents this package's LongBinaryOperator as a java.util.function.LongBinaryOperator,
 * forwarding both operands in their given order. LongBinaryOperator$VivifiedWrapper.convert does
 * the reverse conversion.
 */
package j$.util.function;

public final class LongBinaryOperator$Wrapper implements java.util.function.LongBinaryOperator {
    final LongBinaryOperator wrappedValue;

    @Override
    public final long applyAsLong(long j, long j2) {
        return this.wrappedValue.applyAsLong(j, j2);
    }

    /**
     * Null yields null, and a VivifiedWrapper gives back the platform operator it holds instead of
     * being wrapped twice.
     */
    public static java.util.function.LongBinaryOperator convert(LongBinaryOperator longBinaryOperator) {
        if (longBinaryOperator == null) {
            return null;
        }
        if (longBinaryOperator instanceof LongBinaryOperator$VivifiedWrapper) {
            return ((LongBinaryOperator$VivifiedWrapper) longBinaryOperator).wrappedValue;
        }
        return new LongBinaryOperator$Wrapper(longBinaryOperator);
    }

    private LongBinaryOperator$Wrapper(LongBinaryOperator longBinaryOperator) {
        this.wrappedValue = longBinaryOperator;
    }
}
