package o;

import io.reactivex.functions.Predicate;

/** Stop predicates: getDefaultImpl never stops, so every value is taken. */
public final class clearMotionHistory implements Predicate<Object> {
    public static final clearMotionHistory getDefaultImpl = new clearMotionHistory();

    private clearMotionHistory() {
    }

    @Override
    public boolean test(Object value) {
        return false;
    }
}
