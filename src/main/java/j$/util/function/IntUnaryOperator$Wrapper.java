/*
 * Adapts this package's IntUnaryOperator to java.util.function.IntUnaryOperator, the mirror image
 * of IntUnaryOperator$VivifiedWrapper. applyAsInt forwards directly. compose and andThen turn the
 * platform argument into a package operator, combine it with the wrapped operator, and wrap the
 * result for the platform side.
 */
package j$.util.function;

public final class IntUnaryOperator$Wrapper implements java.util.function.IntUnaryOperator {
    final IntUnaryOperator wrappedValue;

    @Override
    public final java.util.function.IntUnaryOperator compose(java.util.function.IntUnaryOperator intUnaryOperator) {
        IntUnaryOperator intUnaryOperator2 = this.wrappedValue;
        // When the argument is itself a Wrapper, this yields its inner package operator, so no
        // adapter layer is added.
        IntUnaryOperator convert = IntUnaryOperator$VivifiedWrapper.convert(intUnaryOperator);
        return convert(intUnaryOperator2.compose(convert));
    }

    @Override
    public final int applyAsInt(int i) {
        return this.wrappedValue.applyAsInt(i);
    }

    @Override
    public final java.util.function.IntUnaryOperator andThen(java.util.function.IntUnaryOperator intUnaryOperator) {
        IntUnaryOperator intUnaryOperator2 = this.wrappedValue;
        IntUnaryOperator convert = IntUnaryOperator$VivifiedWrapper.convert(intUnaryOperator);
        return convert(intUnaryOperator2.andThen(convert));
    }

    /**
     * Null maps to null, and a VivifiedWrapper gives back the platform operator it holds, so
     * adapters never nest across repeated conversions.
     */
    public static java.util.function.IntUnaryOperator convert(IntUnaryOperator intUnaryOperator) {
        if (intUnaryOperator == null) {
            return null;
        }
        if (intUnaryOperator instanceof IntUnaryOperator$VivifiedWrapper) {
            return ((IntUnaryOperator$VivifiedWrapper) intUnaryOperator).wrappedValue;
        }
        return new IntUnaryOperator$Wrapper(intUnaryOperator);
    }

    private IntUnaryOperator$Wrapper(IntUnaryOperator intUnaryOperator) {
        this.wrappedValue = intUnaryOperator;
    }
}
