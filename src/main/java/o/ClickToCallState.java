package o;

/** Whether the upgrades team takes calls now (getDefaultImpl), when it opens (Cancellable, HH:mm) and whether the closed team offers the store finder instead (onTransact). */
public final class ClickToCallState {
    public final boolean getDefaultImpl;
    public final String Cancellable;
    public final boolean onTransact;

    public ClickToCallState(boolean open, String opensAt, boolean storeFinder) {
        this.getDefaultImpl = open;
        this.Cancellable = opensAt;
        this.onTransact = storeFinder;
    }
}
