package core;

/** The kind of plan the account has. */
public enum TariffType {
    POSTPAY,
    PREPAY,
    PPP;

    public boolean isPPP() {
        return this == PPP;
    }

    public boolean isPrepay() {
        return this == PREPAY;
    }
}
