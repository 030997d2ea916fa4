package o;

/** A navigation row: its title, its icon (when it has one) and whether it is the last row. */
public class NavigationItem {
    public final String title;
    public final boolean hasIcon;
    public final int iconRes;
    public final boolean isLast;

    public NavigationItem(String title, int iconRes, boolean isLast) {
        this.title = title;
        this.hasIcon = iconRes != 0;
        this.iconRes = iconRes;
        this.isLast = isLast;
    }
}
