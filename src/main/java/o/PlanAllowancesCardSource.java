package o;

/** Where the card's plan comes from: the line's self link (onTransact). */
public final class PlanAllowancesCardSource {
    public final String onTransact;

    public PlanAllowancesCardSource(String selfUrl) {
        this.onTransact = selfUrl;
    }
}
