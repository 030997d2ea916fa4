package o;

/** The list's counter row: how many benefits are chosen of how many the plan allows. */
public class SmartBenefitCounter implements isColorInt {
    public final int selectedCount;
    public final String preposition;
    public final int eligibleCount;
    public final String description;

    public SmartBenefitCounter(int selectedCount, String preposition, int eligibleCount, String description) {
        this.selectedCount = selectedCount;
        this.preposition = preposition;
        this.eligibleCount = eligibleCount;
        this.description = description;
    }
}
