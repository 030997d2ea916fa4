/*
 * Answers whether any string in the wrapped iterable passes the predicate, checking in iteration
 * order and stopping at the first match.
 */
package common;

/** A set of strings seen as IterableWrapper. */
public final class IterableWrapper$2 implements IterableWrapper {
    private final Iterable<String> items;

    public IterableWrapper$2(Iterable<String> items, Object source) {
        this.items = items;
    }

    @Override
    public boolean anyMatch(EqualsPredicate predicate) {
        for (String item : items) {
            if (predicate.test(item)) {
                return true;
            }
        }
        // Also the result for an empty iterable.
        return false;
    }
}
