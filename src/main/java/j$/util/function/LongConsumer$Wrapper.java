/*
 * Adapts this package's LongConsumer to java.util.function.LongConsumer, the reverse of
 * LongConsumer$VivifiedWrapper. accept forwards directly, and andThen converts the platform
 * argument in and the chained result back out.
 */
package j$.util.function;

public final class LongConsumer$Wrapper implements java.util.function.LongConsumer {
    final LongConsumer wrappedValue;

    @Override
    public final java.util.function.LongConsumer andThen(java.util.function.LongConsumer longConsumer) {
        return convert(this.wrappedValue.andThen(LongConsumer$VivifiedWrapper.convert(longConsumer)));
    }

    @Override
    public final void accept(long j) {
        this.wrappedValue.accept(j);
    }

    /**
     * Null maps to null, and a VivifiedWrapper returns its inner platform consumer, so repeated
     * conversions add no layers.
     */
    public static java.util.function.LongConsumer convert(LongConsumer longConsumer) {
        if (longConsumer == null) {
            return null;
        }
        if (longConsumer instanceof LongConsumer$VivifiedWrapper) {
            return ((LongConsumer$VivifiedWrapper) longConsumer).wrappedValue;
        }
        return new LongConsumer$Wrapper(longConsumer);
    }

    private LongConsumer$Wrapper(LongConsumer longConsumer) {
        this.wrappedValue = longConsumer;
    }
}
