package o;

/** The account's shared data allowance (asInterface), which gifts come out of (shared.GiftingSummary's form). */
public final class GiftingAllowance {
    public final Allowance asInterface;

    public GiftingAllowance(shared.GiftingSummary summary) {
        this.asInterface = summary.allowance == null ? null : new Allowance(summary.allowance);
    }

    /** Data in MB: total (onTransact), used (onCreate) and remaining (getOnBackPressedDispatcher). */
    public static final class Allowance {
        public final long onTransact;
        public final long onCreate;
        public final long getOnBackPressedDispatcher;

        Allowance(shared.GiftingSummary.Allowance allowance) {
            this.onTransact = allowance.dataTotal;
            this.onCreate = allowance.dataUsed;
            this.getOnBackPressedDispatcher = allowance.dataRemaining;
        }
    }
}
