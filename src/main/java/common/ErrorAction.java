package common;

/** What the error screen's button does. */
public enum ErrorAction {
    RECYCLE
}
