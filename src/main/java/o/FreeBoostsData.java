package o;

/** The free boosts section: how many packs to go, the stamps collected of the card's, and the advice line. */
public final class FreeBoostsData {
    public final String packsRemaining;
    public final int stampsEarned;
    public final int stampsTotal;
    public final String advice;

    public FreeBoostsData(String packsRemaining, int stampsEarned, int stampsTotal, String advice) {
        this.packsRemaining = packsRemaining;
        this.stampsEarned = stampsEarned;
        this.stampsTotal = stampsTotal;
        this.advice = advice;
    }
}
