package o;

/** When the line can upgrade: early (for a fee), any time, or not yet. */
public enum UpgradeTrigger {
    EARLY,
    ANYTIME,
    NONE
}
