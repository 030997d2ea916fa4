package common;

/** The screen a toolbar state belongs to. */
public enum ScreenType {
    POSTPAY_L2__CURRENT_USAGE,
    POSTPAY_END_USER_FAMILY_USAGE
}
