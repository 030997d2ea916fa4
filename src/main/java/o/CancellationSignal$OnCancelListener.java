package o;

/** A row of the add-ons in use list (TraceCompat's rows, TitleItem). */
public interface CancellationSignal$OnCancelListener {
}
