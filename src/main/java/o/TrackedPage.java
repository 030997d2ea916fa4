package o;

/** The pages the toolbar reports. */
public enum TrackedPage {
    POSTPAY_L2__BILLS_AND_PAYMENTS,
    PREPAY_L2__FREE_BOOSTS
}
