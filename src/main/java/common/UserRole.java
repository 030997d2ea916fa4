package common;

/** The user's role on the account: its legal owner or an end user of one number. */
public enum UserRole {
    LEGAL_OWNER,
    END_USER
}
