package o;

/** Whether the account has one number or several. */
public enum CtnType {
    SINGLE_CTN,
    MULTI_CTN
}
