package common;

/** Where the usage screen was opened from. */
public enum JourneyType {
    CURRENT_USAGE,
    FAMILY_USAGE
}
