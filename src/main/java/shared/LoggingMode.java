package shared;

/** How network logging runs: always, for thirty days, while the app is in use, or not at all. */
public enum LoggingMode {
    ON,
    THIRTY_DAY,
    WHILE_USING,
    OFF
}
