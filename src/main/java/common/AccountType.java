package common;

/** The kind of line the pay as you go tab opens screens for. */
public enum AccountType {
    PREPAY,
    POSTPAY
}
