package common;

/** The line's usage this month: the total outside the allowance and how many charges make it up. */
public class UsageSummary {
    public final String usageData;
    public final int chargeCount;

    public UsageSummary(String usageData, int chargeCount) {
        this.usageData = usageData;
        this.chargeCount = chargeCount;
    }

    public boolean hasExtraCharges() {
        return chargeCount > 0;
    }
}
