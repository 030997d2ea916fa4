package shared;

/** The customer segment of a line. */
public enum Segment {
    CONSUMER,
    SMALL_BUSINESS
}
