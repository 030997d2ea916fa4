/*
 * Lists every drawer item with its title's string resource, and forLine builds the ordered drawer
 * for a kind of line. Prepay lines get the ten PAYG items, PPP lines get the nine PPP items, and
 * any other type gets the pay monthly items.
 */
package shared;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.ee.myee.R;

/**
 * The navigation drawer's items, for pay monthly (PAYM), pay as you go (PAYG) and prepaid plan
 * (PPP) lines, each with its title.
 */
public enum MenuItemType {
    PAYM_HOME(R.string.drawer_home),
    PAYM_CURRENT_USAGE(R.string.drawer_currentUsage),
    PAYM_PLANS_ADDONS(R.string.drawer_plansAddons),
    PAYM_BILLS_PAYMENT(R.string.drawer_billsPayments),
    PAYM_FAMILY_GIFTING(R.string.drawer_familyGifting),
    PAYM_UPGRADE(R.string.drawer_upgrade),
    /**
     * Shares its title with PAYM_UPGRADE, so the two differ only as constants: tell them apart by
     * identity, not by title. Neither this item nor either SINGLE_CTN item is in any list forLine
     * builds.
     */
    PAYM_UPGRADE_HIGHLIGHTED(R.string.drawer_upgrade),
    PAYM_EXPLORE_EE(R.string.drawer_whatsNew),
    PAYM_EE_UP(R.string.drawer_eeUp),
    PAYM_YOUR_VOUCHERS(R.string.drawer_vouchers),
    PAYM_HELP(R.string.drawer_help),
    PAYM_SETTINGS(R.string.drawer_settings),
    PAYG_HOME(R.string.drawer_home),
    PAYG_CURRENT_USAGE(R.string.drawer_currentUsage),
    PAYG_PACKS_ADDONS(R.string.drawer_packsAddons),
    PAYG_FREE_BOOSTS(R.string.drawer_freeBoosts), // the free boosts page names it
    PAYG_TOP_UP_BALANCE(R.string.drawer_topUp),
    PAYG_EXPLORE_EE(R.string.drawer_whatsNew),
    PAYG_EE_UP(R.string.drawer_eeUp),
    PAYG_YOUR_VOUCHERS(R.string.drawer_vouchers),
    PAYG_HELP(R.string.drawer_help),
    PAYG_SETTINGS(R.string.drawer_settings),
    PPP_HOME(R.string.drawer_home),
    PPP_CURRENT_USAGE(R.string.drawer_currentUsage),
    PPP_PLAN(R.string.drawer_plan),
    PPP_ADDONS(R.string.drawer_addons),
    PPP_TOP_UP_BALANCE(R.string.drawer_topUp),
    PPP_EE_UP(R.string.drawer_eeUp),
    PPP_YOUR_VOUCHERS(R.string.drawer_vouchers),
    PPP_HELP(R.string.drawer_help),
    PPP_SETTINGS(R.string.drawer_settings),
    SINGLE_CTN_ADD_PRODUCT(R.string.drawer_addProduct),
    SINGLE_CTN_BROADBAND_BENEFITS(R.string.drawer_broadbandBenefits);

    /**
     * String resource id of the title; several constants share one, such as the three home items.
     */
    public final int title;

    MenuItemType(int title) {
        this.title = title;
    }

    /** The drawer's items for a kind of line; family gifting only for lines that may gift. */
    public static MenuItemType[] forLine(AccountType type, boolean giftingEligible) {
        // A null type throws NullPointerException from the switch; giftingEligible affects only
        // the default branch.
        switch (type) {
            case PREPAY:
                return new MenuItemType[]{PAYG_HOME, PAYG_CURRENT_USAGE, PAYG_PACKS_ADDONS, PAYG_FREE_BOOSTS, PAYG_TOP_UP_BALANCE, PAYG_EXPLORE_EE, PAYG_EE_UP,
                        PAYG_YOUR_VOUCHERS, PAYG_HELP, PAYG_SETTINGS};
            case PPP:
                return new MenuItemType[]{PPP_HOME, PPP_CURRENT_USAGE, PPP_PLAN, PPP_ADDONS, PPP_TOP_UP_BALANCE, PPP_EE_UP, PPP_YOUR_VOUCHERS,
                        PPP_HELP, PPP_SETTINGS};
            default:
                // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
                // the gifting add would throw on it.
                List<MenuItemType> items = new ArrayList<>(Arrays.asList(PAYM_HOME, PAYM_CURRENT_USAGE, PAYM_PLANS_ADDONS, PAYM_BILLS_PAYMENT));
                // Gifting goes right after bills and payments, giving eleven items when eligible
                // and ten otherwise.
                if (giftingEligible) {
                    items.add(PAYM_FAMILY_GIFTING);
                }
                items.addAll(Arrays.asList(PAYM_UPGRADE, PAYM_EXPLORE_EE, PAYM_EE_UP, PAYM_YOUR_VOUCHERS, PAYM_HELP, PAYM_SETTINGS));
                return items.toArray(new MenuItemType[0]);
        }
    }
}
