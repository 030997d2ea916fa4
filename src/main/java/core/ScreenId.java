package core;

/** Screens of the readable-name build, for the toolbar's help. */
public enum ScreenId {
    PREPAY_L2__TOP_UP
}
