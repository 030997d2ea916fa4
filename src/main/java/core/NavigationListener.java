package core;

/** Hears a navigation row's clicks: on the row, on a link in it, or on a web hand-over. */
public interface NavigationListener extends o.ItemListener {
    void onLinkClick(String term, String text);

    void onBreakToClick(BreakToModel breakTo);
}
