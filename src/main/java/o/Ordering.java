package o;

import shared.MenuItemType;

/** Reports the drawer item whose page shows. */
public class Ordering extends shared.ScreenTracker {
    public void onTransact(MenuItemType item) {
        trackMenuItem(item);
    }
}
