package common;

/** The screen the home screen shows, for its navigation drawer. */
public enum NavigationScreen {
    PAYM_CURRENT_USAGE
}
