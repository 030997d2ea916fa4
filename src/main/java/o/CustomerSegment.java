package o;

/** The customer segment of the line. */
public enum CustomerSegment {
    CONSUMER,
    BUSINESS
}
