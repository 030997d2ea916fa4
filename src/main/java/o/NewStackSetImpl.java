/*
 * Adapts WrappedIterableStream to NewStackSet: contains reports whether any held item matches the
 * given predicate.
 */
package o;

import java.util.Set;
import java.util.function.Predicate;

import common.WrappedIterableStream;

/** A set of action names as a NewStackSet. */
public final class NewStackSetImpl extends WrappedIterableStream implements NewStackSet {
    public NewStackSetImpl(Set<String> items, Set<String> unused) {
        super(items, unused);
    }

    @Override
    public boolean contains(Predicate<String> action) {
        // The predicate is applied by the inherited anyMatch.
        return anyMatch(action);
    }
}
