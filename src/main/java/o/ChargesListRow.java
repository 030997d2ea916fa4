package o;

/** A row of a charges list. */
public interface ChargesListRow {
}
