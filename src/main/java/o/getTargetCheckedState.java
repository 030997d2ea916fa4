package o;

/** The no-value answer of a callback (the free boosts page's name for it): Cancellable is the one instance. */
public final class getTargetCheckedState {
    public static final getTargetCheckedState Cancellable = new getTargetCheckedState();

    private getTargetCheckedState() {
    }
}
