package o;

/** The family line's usage this month: its allowances link and its charges outside the allowance. */
public class FamilyUsage {
    public final String allowances;
    public final int chargeCount;

    public FamilyUsage(String allowances, int chargeCount) {
        this.allowances = allowances;
        this.chargeCount = chargeCount;
    }

    public boolean hasExtraCharges() {
        return chargeCount > 0;
    }
}
