package common;

/** The home screen's bottom tabs. */
public final class BottomTabs {
    private BottomTabs() {
    }

    /** A tab page told when its tab is selected and unselected. */
    public interface TabListener {
        void onTabSelected();

        void onTabUnselected();
    }
}
