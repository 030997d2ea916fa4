package shared;

/**
 * The screen that owns the navigation drawer: it sets the drawer's items and acts on the one picked. It hosts the
 * settings page too, which tells it when the phone contacts setting changed: the drawer shows again.
 */
public interface DrawerMenuHost extends o.ContactsSettingHost {
    void setAvailableMenuItems(MenuItemType... items);

    void onMenuItemSelected(MenuItemType item);

    void updateDrawer();

    void resetDrawer();

    @Override
    default void ComponentActivity() {
        updateDrawer();
    }
}
