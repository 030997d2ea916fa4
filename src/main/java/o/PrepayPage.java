package o;

/** The pay as you go pages a screen's toolbar can show. */
public enum PrepayPage {
    PREPAY_L2__PACKS_AND_ADDONS
}
