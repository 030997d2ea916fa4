package shared;

/** The screen whose drawer button shows a badge when something new waits in the drawer. */
public interface DrawerBadgeHost {
    void showDrawerBadge(boolean showBadge);
}
