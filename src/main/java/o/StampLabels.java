package o;

/** The stamp labels: packs still to buy (getDefaultImpl), stamps earned (cancel) of the card's (Cancellable), the advice line (asInterface). */
public final class StampLabels {
    public final String getDefaultImpl;
    public final int cancel;
    public final int Cancellable;
    public final String asInterface;

    public StampLabels(String packsRemaining, int earned, int total, String advice) {
        this.getDefaultImpl = packsRemaining;
        this.cancel = earned;
        this.Cancellable = total;
        this.asInterface = advice;
    }
}
