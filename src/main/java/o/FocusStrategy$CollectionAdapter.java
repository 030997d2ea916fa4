package o;

/** What the home screen's tabs show: whether data remains on the line, and whether something new is available. */
public final class FocusStrategy$CollectionAdapter {
    public final boolean getDefaultImpl;
    public final boolean asInterface;

    public FocusStrategy$CollectionAdapter(boolean dataRemaining, boolean newAvailable) {
        this.getDefaultImpl = dataRemaining;
        this.asInterface = newAvailable;
    }
}
