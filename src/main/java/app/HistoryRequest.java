package app;

/** What the gifting history asks for: whose gifts ("everyone" or a number), and how many days back. */
public class HistoryRequest {
    public String recipient = "everyone";
    public int dateRange = DateRanges.currentMonth();
}
