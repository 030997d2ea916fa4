package shared;

/** Where a top-up starts from. */
public enum TopUpLocation {
    SELECT_AMOUNT_SCREEN,
    RECURRING_DETAILS_SCREEN
}
