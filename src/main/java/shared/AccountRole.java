package shared;

/** The user's role on a postpay account: the account's legal owner or an end user of one line. */
public enum AccountRole {
    LEGAL_OWNER,
    END_USER
}
