package o;

/** One fee tier of an early upgrade: from when (cancel) and its fee (asInterface). */
public final class EarlyUpgradeFeeTier {
    public final String cancel;
    public final String asInterface;

    public EarlyUpgradeFeeTier(String date, String fee) {
        this.cancel = date;
        this.asInterface = fee;
    }
}
