/*
 * Holds a logging mode and one flag per mode for the screen, plus whether while-using is offered
 * and the thirty-day label.
 */
package shared;

/** The network-logging state the permissions screen shows. */
public final class LoggingStatus {
    public final LoggingMode mode;
    public final boolean loggingOn;
    public final boolean thirtyDays;
    public final boolean loggingOff;
    public final boolean whileUsingApp;
    public final boolean whileUsingAppAvailable;
    public final CharSequence thirtyDaysLabel;

    public LoggingStatus(LoggingMode mode, boolean whileUsingAppAvailable, CharSequence thirtyDaysLabel) {
        this.mode = mode;
        // For a non-null mode exactly one of the four flags is true; a null mode leaves all of
        // them false.
        this.loggingOn = mode == LoggingMode.ON;
        this.thirtyDays = mode == LoggingMode.THIRTY_DAY;
        this.loggingOff = mode == LoggingMode.OFF;
        this.whileUsingApp = mode == LoggingMode.WHILE_USING;
        this.whileUsingAppAvailable = whileUsingAppAvailable;
        this.thirtyDaysLabel = thirtyDaysLabel;
    }
}
