package common;

/** The screen a page's view state belongs to. */
public enum Screen {
    PREPAY_L2_CURRENT_USAGE
}
