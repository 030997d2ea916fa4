/*
 * True only for a common.Addon whose id equals the given one; null and any other type test false.
 */
package shared;

import java.util.function.Predicate;

/** Matches an add-on by id. */
public final class AddonIdFilter implements Predicate<Object> {
    private final String id;

    public AddonIdFilter(String id) {
        this.id = id;
    }

    @Override
    public boolean test(Object addon) {
        return addon instanceof common.Addon && id.equals(((common.Addon) addon).id);
    }
}
