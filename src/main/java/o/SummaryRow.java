package o;

/** A row of a summaries list. */
public interface SummaryRow {
}
