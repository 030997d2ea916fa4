package common;

/** One bill of the account, as the bill list shows it. */
public class Bill {
    public String billId;
    public String accountId;
    public String label;
    public String amount;
    public boolean hasSummaryMessage;
    public String summaryTitle;
    public String summaryMessage;
    public boolean pdfOnly;
}
