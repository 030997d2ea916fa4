package o;

/** The page a screen config is tracked as. */
public enum TrackingPage {
    POSTPAY_LEGAL_OWNER_FAMILY_USAGE
}
