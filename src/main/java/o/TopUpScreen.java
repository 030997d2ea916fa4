package o;

/** What the top-up tab shows first: the amount choice or the recurring top-up's details. */
public enum TopUpScreen {
    SELECT_AMOUNT_SCREEN,
    RECURRING_DETAILS_SCREEN
}
