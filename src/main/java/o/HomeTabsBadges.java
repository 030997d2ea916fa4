package o;

/** What the home screen's tabs show: whether data remains on the line, and whether something new is available. */
public final class HomeTabsBadges {
    public final boolean getDefaultImpl;
    public final boolean asInterface;

    public HomeTabsBadges(boolean dataRemaining, boolean newAvailable) {
        this.getDefaultImpl = dataRemaining;
        this.asInterface = newAvailable;
    }
}
