package shared;

/** The screen that owns the navigation drawer: it sets the drawer's items and acts on the one picked. */
public interface DrawerMenuHost {
    void setAvailableMenuItems(MenuItemType... items);

    void onMenuItemSelected(MenuItemType item);

    void updateDrawer();

    void resetDrawer();
}
