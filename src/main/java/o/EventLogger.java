package o;

/** The screen's event log (nothing is logged by the screens built here). */
public class EventLogger {
}
