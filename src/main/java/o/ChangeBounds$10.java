package o;

/** How a bill's charges are shown: one number, several, one picked of several, or the account's own. */
public enum ChangeBounds$10 {
    SINGLE_CTN, MULTI_CTN, SELECTED_CTN, ACCOUNT_LEVEL_CHARGES
}
