package common;

/** Whether the account has one number or several. */
public enum CtnMode {
    SINGLE_CTN,
    MULTI_CTN
}
