package shared;

/** One number (CTN) on the account, or several. */
public enum AccountState {
    SINGLE_CTN, MULTI_CTN
}
