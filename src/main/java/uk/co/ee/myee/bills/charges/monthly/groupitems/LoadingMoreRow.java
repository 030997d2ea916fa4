package uk.co.ee.myee.bills.charges.monthly.groupitems;

/** The row that ends a group's items while more pages remain. */
public class LoadingMoreRow {
}
