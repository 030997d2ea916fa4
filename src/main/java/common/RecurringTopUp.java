package common;

/** A recurring top-up of the line: how often and how much. */
public class RecurringTopUp {
    public String frequency;
    public String amount;
}
