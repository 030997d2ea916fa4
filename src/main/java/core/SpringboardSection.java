package core;

/** A section of the home screen. */
public enum SpringboardSection {
    SPRINGBOARD_PLANS_AND_ADDONS_ADDONS_SECTION
}
