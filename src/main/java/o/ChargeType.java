package o;

/** The kind of charges a charges page lists. */
public enum ChargeType {
    OUTSIDE_ALLOWANCE
}
