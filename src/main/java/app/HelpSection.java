package app;

/** The help pages the screens link to. */
public enum HelpSection {
    POSTPAY_FAMILY_GIFTING
}
