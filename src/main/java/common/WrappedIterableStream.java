/*
 * Keeps only the first set given and answers anyMatch by streaming over it.
 */
package common;

import java.util.Set;
import java.util.function.Predicate;

/** A set's items, searchable. */
public class WrappedIterableStream implements IterableStream {
    private final Set<String> items;

    public WrappedIterableStream(Set<String> items, Set<String> unused) {
        this.items = items;
    }

    @Override
    public boolean anyMatch(Predicate<String> predicate) {
        // The search stops at the first match and gives false for an empty set.
        return items.stream().anyMatch(predicate);
    }
}
