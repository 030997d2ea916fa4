package common;

/** A page as it is tracked. */
public enum PageName {
    PAYG_CURRENT_USAGE
}
