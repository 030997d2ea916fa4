package common;

/** Strings that can be asked whether any of them matches. */
public interface IterableWrapper {
    boolean anyMatch(EqualsPredicate predicate);
}
