package common;

/** A row of the pay as you go usage list. */
public interface Item extends o.PrepayUsageRow {
}
