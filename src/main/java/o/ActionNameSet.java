package o;

/** Strings that can be asked whether any of them matches. */
public interface ActionNameSet {
    boolean Cancellable(ActionNameMatcher predicate);
}
