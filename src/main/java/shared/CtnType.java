package shared;

/** One line (CTN) on the account or several. */
public enum CtnType {
    SINGLE_CTN,
    MULTI_CTN
}
