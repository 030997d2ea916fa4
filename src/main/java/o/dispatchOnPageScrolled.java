package o;

/** The customer segment of the line. */
public enum dispatchOnPageScrolled {
    CONSUMER,
    BUSINESS
}
