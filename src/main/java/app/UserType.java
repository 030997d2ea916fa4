package app;

/** The account's legal owner, or an end user of one of its numbers. */
public enum UserType {
    LEGAL_OWNER, END_USER
}
