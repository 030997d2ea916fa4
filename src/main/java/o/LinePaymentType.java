package o;

/** The kind of a line as the screens of the obfuscated build see it: prepay, postpay, or not known. */
public enum LinePaymentType {
    PREPAY,
    POSTPAY,
    PPP,
    UNDEFINED;

    public boolean isPrepay() {
        return this == PREPAY;
    }

    public boolean isPPP() {
        return this == PPP;
    }

    public boolean isPostpay() {
        return this == POSTPAY;
    }
}
