package o;

/** The page a header belongs to, for help and analytics. */
public enum AnalyticsPage {
    PREPAY_L2__TOP_UP
}
