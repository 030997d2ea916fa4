package o;

import io.reactivex.functions.Predicate;

/** Stop predicates: getDefaultImpl never stops, so every value is taken. */
public final class NeverStopPredicate implements Predicate<Object> {
    public static final NeverStopPredicate getDefaultImpl = new NeverStopPredicate();

    private NeverStopPredicate() {
    }

    @Override
    public boolean test(Object value) {
        return false;
    }
}
