package common;

/** The kind of charges a charges page lists. */
public enum ChargeCategory {
    OUTSIDE_ALLOWANCE
}
