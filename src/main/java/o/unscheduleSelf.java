package o;

/** Kinds of in-life recommendations. */
public enum unscheduleSelf {
    ADDLINE,
    ADDON
}
