package o;

import shared.MenuItemType;

/** Reports the drawer item whose page shows. */
public class DrawerScreenTracker extends shared.ScreenTracker {
    public void onTransact(MenuItemType item) {
        trackMenuItem(item);
    }
}
