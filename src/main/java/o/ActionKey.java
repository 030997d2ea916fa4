package o;

import common.ActionMatcher;

/** Matches a web action's name. */
public final class ActionKey extends ActionMatcher {
    public ActionKey(String action) {
        super(action);
    }
}
