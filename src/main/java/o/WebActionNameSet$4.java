/*
 * Adapts a wrapped set of action names to WebActionNameSet by passing the match check to the
 * inherited anyMatch.
 */
package o;

import java.util.Set;
import java.util.function.Predicate;

/** A set of action names as a WebActionNameSet. */
public final class WebActionNameSet$4 extends common.WrappedIterableStream implements WebActionNameSet {
    public WebActionNameSet$4(Set<String> items, Set<String> unused) {
        super(items, unused);
    }

    @Override
    public boolean Cancellable(Predicate<String> action) {
        return anyMatch(action);
    }
}
