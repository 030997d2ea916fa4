package common;

/** The help pages the gifting screens' help item opens. */
public enum HelpSection {
    POSTPAY_FAMILY_GIFTING
}
