package shared;

/** The kind of a line: pay monthly (postpay), pay as you go (prepay), or prepaid plan (PPP). */
public enum AccountType {
    POSTPAY,
    PREPAY,
    PPP;

    public boolean isPostpay() {
        return this == POSTPAY;
    }

    public boolean isPrepay() {
        return this == PREPAY;
    }

    public boolean isPPP() {
        return this == PPP;
    }

    /** The kind of the subscription's line. */
    public static AccountType of(Subscription subscription) {
        return subscription.isPPP() ? PPP : subscription.isPrepay() ? PREPAY : POSTPAY;
    }
}
