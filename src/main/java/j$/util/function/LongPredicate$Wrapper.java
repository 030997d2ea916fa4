/*
 * Adapts this package's LongPredicate to java.util.function.LongPredicate, the reverse of
 * LongPredicate$VivifiedWrapper. test forwards the value directly. For and and or, the platform
 * argument is converted to a package predicate, the wrapped predicate combines the two, and the
 * result is converted back for the platform side.
 */
package j$.util.function;

public final class LongPredicate$Wrapper implements java.util.function.LongPredicate {
    final LongPredicate wrappedValue;

    @Override
    public final boolean test(long j) {
        return this.wrappedValue.test(j);
    }

    @Override
    public final java.util.function.LongPredicate or(java.util.function.LongPredicate longPredicate) {
        LongPredicate longPredicate2 = this.wrappedValue;
        // A platform predicate that is itself a Wrapper comes back as its inner package predicate,
        // avoiding a double wrap.
        LongPredicate convert = LongPredicate$VivifiedWrapper.convert(longPredicate);
        return convert(longPredicate2.or(convert));
    }

    @Override
    public final java.util.function.LongPredicate negate() {
        return convert(this.wrappedValue.negate());
    }

    @Override
    public final java.util.function.LongPredicate and(java.util.function.LongPredicate longPredicate) {
        LongPredicate longPredicate2 = this.wrappedValue;
        LongPredicate convert = LongPredicate$VivifiedWrapper.convert(longPredicate);
        return convert(longPredicate2.and(convert));
    }

    /**
     * Null maps to null, and a VivifiedWrapper returns the platform predicate it holds.
     */
    public static java.util.function.LongPredicate convert(LongPredicate longPredicate) {
        if (longPredicate == null) {
            return null;
        }
        if (longPredicate instanceof LongPredicate$VivifiedWrapper) {
            return ((LongPredicate$VivifiedWrapper) longPredicate).wrappedValue;
        }
        return new LongPredicate$Wrapper(longPredicate);
    }

    private LongPredicate$Wrapper(LongPredicate longPredicate) {
        this.wrappedValue = longPredicate;
    }
}
