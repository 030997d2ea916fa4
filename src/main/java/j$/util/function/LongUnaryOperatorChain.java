/*
 * Chains two LongUnaryOperators, with classId choosing which one runs first. Calling compose or
 * andThen on a chain nests it as the first operator of a new chain, so longer chains form a
 * left-nested tree.
 */
package j$.util.function;

import java.util.Objects;

public final class LongUnaryOperatorChain implements LongUnaryOperator {
    // 0: first, then second; otherwise: first applied to the result of second
    public final int classId;
    public final LongUnaryOperator first;
    public final LongUnaryOperator second;

    public LongUnaryOperatorChain(LongUnaryOperator longUnaryOperator, LongUnaryOperator longUnaryOperator2, int i) {
        this.classId = i;
        this.first = longUnaryOperator;
        this.second = longUnaryOperator2;
    }

    @Override
    public final long applyAsLong(long j) {
        // Example with first = x+1 and second = x*2, input 3. For classId 1: second gives 6, then
        // first gives 7. For classId 0, below: first gives 4, then second gives 8.
        if (this.classId != 0) {
            return this.first.applyAsLong(this.second.applyAsLong(j));
        }
        LongUnaryOperator longUnaryOperator = this.first;
        return this.second.applyAsLong(longUnaryOperator.applyAsLong(j));
    }

    @Override
    public final LongUnaryOperator compose(LongUnaryOperator longUnaryOperator) {
        // Either classId gives the same result: a chain with tag 1, so that x maps to
        // this(arg(x)), meaning the argument runs before this chain.
        if (this.classId != 0) {
            Objects.requireNonNull(longUnaryOperator);
            return new LongUnaryOperatorChain(this, longUnaryOperator, 1);
        }
        Objects.requireNonNull(longUnaryOperator);
        return new LongUnaryOperatorChain(this, longUnaryOperator, 1);
    }

    @Override
    public final LongUnaryOperator andThen(LongUnaryOperator longUnaryOperator) {
        // Either classId gives a chain with tag 0, so that x maps to arg(this(x)). A null argument
        // fails here when chaining, not later during applyAsLong.
        if (this.classId != 0) {
            Objects.requireNonNull(longUnaryOperator);
            return new LongUnaryOperatorChain(this, longUnaryOperator, 0);
        }
        Objects.requireNonNull(longUnaryOperator);
        return new LongUnaryOperatorChain(this, longUnaryOperator, 0);
    }
}
