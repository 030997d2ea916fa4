package uk.co.ee.myee.bills.charges.monthly.groupitems;

/** The row that ends a group's items while more pages remain (this build's name; o.HelpMenuListAdapter is another class). */
public class entriesInCommon {
}
