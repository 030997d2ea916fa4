package shared;

/** The screen that switches to the line picked in the drawer's line switcher. */
public interface CtnSwitcherHost {
    void onCtnSelected(CtnSwitcherItem item);
}
