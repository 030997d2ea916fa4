package o;

/** One payment of the history: when, how much and how it was paid. */
public class PaymentHistoryEntry {
    public final String date;
    public final String amount;
    public final String method;

    public PaymentHistoryEntry(String date, String amount, String method) {
        this.date = date;
        this.amount = amount;
        this.method = method;
    }
}
