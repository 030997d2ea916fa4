/*
 * Adapts a java.util.function.LongConsumer to this package's LongConsumer, forwarding accept
 * unchanged. andThen converts the follow-up consumer to the platform type, chains it on the
 * platform side, and converts the combined consumer back.
 */
package j$.util.function;

public final class LongConsumer$VivifiedWrapper implements LongConsumer {
    final java.util.function.LongConsumer wrappedValue;

    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        // The wrapped consumer runs first and the argument runs second, following the platform
        // andThen.
        return convert(this.wrappedValue.andThen(LongConsumer$Wrapper.convert(longConsumer)));
    }

    @Override
    public final void accept(long j) {
        this.wrappedValue.accept(j);
    }

    /**
     * Null maps to null, and a LongConsumer$Wrapper is unwrapped rather than wrapped again.
     */
    public static LongConsumer convert(java.util.function.LongConsumer longConsumer) {
        if (longConsumer == null) {
            return null;
        }
        if (longConsumer instanceof LongConsumer$Wrapper) {
            return ((LongConsumer$Wrapper) longConsumer).wrappedValue;
        }
        return new LongConsumer$VivifiedWrapper(longConsumer);
    }

    private LongConsumer$VivifiedWrapper(java.util.function.LongConsumer longConsumer) {
        this.wrappedValue = longConsumer;
    }
}
