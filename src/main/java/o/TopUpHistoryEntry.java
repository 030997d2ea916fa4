package o;

/** One top-up of the history: when, how much, and how it was paid. */
public class TopUpHistoryEntry {
    public final String date;
    public final String amount;
    public final String method;

    public TopUpHistoryEntry(String date, String amount, String method) {
        this.date = date;
        this.amount = amount;
        this.method = method;
    }
}
