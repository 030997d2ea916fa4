package o;

/** A set of strings seen as getActionModeWrapper. */
public final class getActionModeWrapper$2 implements getActionModeWrapper {
    private final Iterable<String> items;

    public getActionModeWrapper$2(Iterable<String> items, Object source) {
        this.items = items;
    }

    @Override
    public boolean Cancellable(ActionNameMatcher predicate) {
        for (String item : items) {
            if (predicate.test(item)) {
                return true;
            }
        }
        return false;
    }
}
