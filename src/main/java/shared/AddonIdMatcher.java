/*
 * Delegates each test to one AddonIdFilter built from the id at construction, so both predicates
 * answer alike.
 */
package shared;

import java.util.function.Predicate;

/** Matches the add-on of an id. */
public final class AddonIdMatcher implements Predicate<Object> {
    private final Predicate<Object> filter;

    public AddonIdMatcher(String id) {
        filter = new AddonIdFilter(id);
    }

    @Override
    public boolean test(Object addon) {
        return filter.test(addon);
    }
}
