package o;

/** The no-value result of a row handler. */
public enum setThumbTintList {
    cancel
}
