package o;

/**
 * The plan tab's upgrade banner: whether it shows (cancel), its title (asInterface), its button text
 * (onTransact), what the button does (getDefaultImpl) and the web page it opens (url).
 */
public class PlanUpgradeBanner {
    /** What the banner's button does. */
    public enum Kind {
        UPGRADE_NOW,
        VIEW_UPGRADE_DETAILS,
        CHECK_ANNUAL_UPGRADE
    }

    public boolean cancel;
    public String asInterface;
    public String onTransact;
    public Kind getDefaultImpl;
    public String url;
}
