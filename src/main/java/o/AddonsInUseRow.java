package o;

/** A row of the add-ons in use list (AddonsInUse's rows, TitleItem). */
public interface AddonsInUseRow {
}
