/*
 * Scans the held iterable in order for the first item a predicate accepts; anyMatch reports
 * whether that scan found one.
 */
package shared;

import java.util.List;
import java.util.function.Predicate;

/** Queries of a list: whether any item matches, and the first that does. */
public final class ListQuery {
    private final Iterable<?> items;

    public ListQuery(List<?> list, Iterable<?> items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    public boolean anyMatch(Predicate predicate) {
        return firstMatch(predicate).isPresent();
    }

    @SuppressWarnings("unchecked")
    public Option<Object> firstMatch(Predicate predicate) {
        for (Object item : items) {
            if (predicate.test(item)) {
                // A matching null item becomes an empty Option, so anyMatch reports false for it.
                return Option.ofNullable(item);
            }
        }
        return Option.empty();
    }
}
