package core;

/** The kind of plan the account has. */
public enum TariffType {
    POSTPAY,
    PREPAY,
    PPP
}
