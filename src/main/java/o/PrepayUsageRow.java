package o;

/** A row of the pay as you go usage list. */
public interface PrepayUsageRow {
}
