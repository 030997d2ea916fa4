package o;

/** Strings that can be asked whether any of them matches. */
public interface getActionModeWrapper {
    boolean Cancellable(ActionNameMatcher predicate);
}
