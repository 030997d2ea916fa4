package o;

/** Matches a web action's name. */
public final class WebActionMatcher extends common.ActionMatcher {
    public WebActionMatcher(String action) {
        super(action);
    }
}
