package o;

import shared.MenuItemType;

/** The drawer items as the free boosts page names them. */
public final class DrawerMenuItems {
    public static final MenuItemType PAYG_FREE_BOOSTS = MenuItemType.PAYG_FREE_BOOSTS;

    private DrawerMenuItems() {
    }
}
