package o;

/**
 * An upgrade action: its analytics name (getLifecycle), label (Cancellable), web page
 * (getLastCustomNonConfigurationInstance), second page (asInterface; the first where it has none) and
 * the app screen it names, if any (getDefaultImpl).
 */
public final class UpgradeAction {
    public final String getLifecycle;
    public final String Cancellable;
    public final String getLastCustomNonConfigurationInstance;
    public final String asInterface;
    public final String getDefaultImpl;

    public UpgradeAction(String action, String label, String url, String secondUrl, String screen) {
        this.getLifecycle = action;
        this.Cancellable = label;
        this.getLastCustomNonConfigurationInstance = url;
        this.asInterface = secondUrl != null ? secondUrl : url;
        this.getDefaultImpl = screen;
    }
}
