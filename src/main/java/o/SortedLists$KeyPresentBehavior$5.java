package o;

/** Matches a web action's name. */
public final class SortedLists$KeyPresentBehavior$5 extends common.ActionMatcher {
    public SortedLists$KeyPresentBehavior$5(String action) {
        super(action);
    }
}
