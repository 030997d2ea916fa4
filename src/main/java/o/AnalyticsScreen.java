package o;

/** Screens reported to analytics by name. */
public enum AnalyticsScreen {
    PAYG_TOP_UP_BALANCE,
    PAYG_PACKS_ADDONS
}
