package o;

/** The top-up screen's tabs, as its tab fragments ask them. */
public interface TopUpTabsHost {
    /** Go to the top-up tab. */
    void asInterface();

    /** The line has no recurring top-up: go to the top-up tab to set one up. */
    void getDefaultImpl();
}
