/*
 * Wraps an iterable of strings so the ActionNameSet check asks whether any item passes the
 * matcher. The second constructor argument is not kept.
 */
package o;

/** A set of strings seen as ActionNameSet. */
public final class ActionNameSet$2 implements ActionNameSet {
    private final Iterable<String> items;

    public ActionNameSet$2(Iterable<String> items, Object source) {
        this.items = items;
    }

    @Override
    public boolean Cancellable(ActionNameMatcher predicate) {
        // Stops at the first match; an empty iterable gives false.
        for (String item : items) {
            if (predicate.test(item)) {
                return true;
            }
        }
        return false;
    }
}
