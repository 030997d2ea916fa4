package o;

/** The pay as you go screens' analytics names. */
public final class ScreenNames {
    public static final AnalyticsScreen PAYG_PACKS_ADDONS = AnalyticsScreen.PAYG_PACKS_ADDONS;

    private ScreenNames() {
    }
}
