/*
 * Adapts a java.util.function.LongPredicate to this package's LongPredicate. test forwards
 * directly. and, or and negate each build the combined predicate on the platform side, converting
 * any argument out via LongPredicate$Wrapper, and then convert the result back in.
 */
package j$.util.function;

public final class LongPredicate$VivifiedWrapper implements LongPredicate {
    final java.util.function.LongPredicate wrappedValue;

    public final boolean test(long j) {
        return this.wrappedValue.test(j);
    }

    public final LongPredicate or(LongPredicate longPredicate) {
        return convert(this.wrappedValue.or(LongPredicate$Wrapper.convert(longPredicate)));
    }

    public final LongPredicate negate() {
        // Negation is done by the platform predicate, and the result is then wrapped again for
        // this package.
        return convert(this.wrappedValue.negate());
    }

    public final LongPredicate and(LongPredicate longPredicate) {
        return convert(this.wrappedValue.and(LongPredicate$Wrapper.convert(longPredicate)));
    }

    /**
     * Null maps to null, and a LongPredicate$Wrapper is unwrapped so that round trips return the
     * original predicate.
     */
    public static LongPredicate convert(java.util.function.LongPredicate longPredicate) {
        if (longPredicate == null) {
            return null;
        }
        if (longPredicate instanceof LongPredicate$Wrapper) {
            return ((LongPredicate$Wrapper) longPredicate).wrappedValue;
        }
        return new LongPredicate$VivifiedWrapper(longPredicate);
    }

    private LongPredicate$VivifiedWrapper(java.util.function.LongPredicate longPredicate) {
        this.wrappedValue = longPredicate;
    }
}
