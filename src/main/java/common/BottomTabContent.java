package common;

/** A home screen tab page that loads what it shows each time its tab is selected. */
public interface BottomTabContent {
    void onTabSelected();
}
