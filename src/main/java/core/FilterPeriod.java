package core;

/** Whose gifts the gifting history shows: the account holder's (all lines) or the user's own. */
public enum FilterPeriod {
    LEGAL_OWNER,
    END_USER
}
