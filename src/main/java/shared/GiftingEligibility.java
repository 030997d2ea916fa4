package shared;

/** Whether an account may gift data between its lines. */
public enum GiftingEligibility {
    NONE,
    PARTIAL,
    FULL;

    public boolean asIn(GiftingEligibility... values) {
        for (GiftingEligibility value : values) {
            if (value == this) {
                return true;
            }
        }
        return false;
    }
}
