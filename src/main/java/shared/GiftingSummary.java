package shared;

/** The account's shared data allowance, which gifts come out of. */
public class GiftingSummary {
    public Allowance allowance;

    /** Data in MB. */
    public static class Allowance {
        public long dataTotal;
        public long dataUsed;
        public long dataRemaining;
    }
}
