/*
 * Feeds one long value to two consumers in order: first, then second. andThen nests the current
 * pair as the new first, so a.andThen(b).andThen(c) runs a, b and c in that order.
 */
package j$.util.function;

import java.util.Objects;

public final class LongConsumerAndThen implements LongConsumer {
    public final LongConsumer first;
    public final LongConsumer second;

    public LongConsumerAndThen(LongConsumer longConsumer, LongConsumer longConsumer2) {
        this.first = longConsumer;
        this.second = longConsumer2;
    }

    @Override
    public final LongConsumer andThen(LongConsumer longConsumer) {
        // A null follow-up fails here when chaining, not later inside accept. The constructor
        // itself performs no null check.
        Objects.requireNonNull(longConsumer);
        return new LongConsumerAndThen(this, longConsumer);
    }

    @Override
    public final void accept(long j) {
        LongConsumer longConsumer = this.first;
        LongConsumer longConsumer2 = this.second;
        longConsumer.accept(j);
        longConsumer2.accept(j);
    }
}
