package common;

/** The result of an action that yields nothing. */
public enum VoidResult {
    INSTANCE
}
