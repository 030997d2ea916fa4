package o;

/** Pages as analytics names them: the settings page by kind of account, and the pay monthly plans and add-ons page. */
public enum AnalyticsSettingsPage {
    PAYM_SETTINGS,
    PPP_SETTINGS,
    PAYG_SETTINGS,
    PAYM_PLANS_ADDONS
}
