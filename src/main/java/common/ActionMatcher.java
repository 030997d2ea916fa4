/*
 * A predicate that is true only for names equal to the action it was built with.
 */
package common;

import java.util.function.Predicate;

/** Matches the action's name. */
public class ActionMatcher implements Predicate<String> {
    private final String action;

    public ActionMatcher(String action) {
        this.action = action;
    }

    @Override
    public boolean test(String name) {
        // The match is case-sensitive, and a null name gives false.
        return action.equals(name);
    }
}
