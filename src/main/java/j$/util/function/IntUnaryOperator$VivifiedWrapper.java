/*
 * Adapts a java.util.function.IntUnaryOperator to this package's IntUnaryOperator by forwarding
 * each call to the wrapped object. For compose and andThen, the argument is converted out through
 * IntUnaryOperator$Wrapper, the wrapped operator combines the two, and the platform result is
 * converted back in.
 */
package j$.util.function;

public final class IntUnaryOperator$VivifiedWrapper implements IntUnaryOperator {
    final java.util.function.IntUnaryOperator wrappedValue;

    public final IntUnaryOperator compose(IntUnaryOperator intUnaryOperator) {
        return convert(this.wrappedValue.compose(IntUnaryOperator$Wrapper.convert(intUnaryOperator)));
    }

    public final int applyAsInt(int i) {
        return this.wrappedValue.applyAsInt(i);
    }

    public final IntUnaryOperator andThen(IntUnaryOperator intUnaryOperator) {
        return convert(this.wrappedValue.andThen(IntUnaryOperator$Wrapper.convert(intUnaryOperator)));
    }

    /**
     * Null stays null, and a Wrapper is unwrapped to its inner operator rather than wrapped again,
     * so converting out and back in returns the original object.
     */
    public static IntUnaryOperator convert(java.util.function.IntUnaryOperator intUnaryOperator) {
        if (intUnaryOperator == null) {
            return null;
        }
        if (intUnaryOperator instanceof IntUnaryOperator$Wrapper) {
            return ((IntUnaryOperator$Wrapper) intUnaryOperator).wrappedValue;
        }
        return new IntUnaryOperator$VivifiedWrapper(intUnaryOperator);
    }

    private IntUnaryOperator$VivifiedWrapper(java.util.function.IntUnaryOperator intUnaryOperator) {
        this.wrappedValue = intUnaryOperator;
    }
}
