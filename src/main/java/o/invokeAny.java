package o;

/** One top-up of the history: when, how much, and how it was paid. */
public class invokeAny {
    public final String date;
    public final String amount;
    public final String method;

    public invokeAny(String date, String amount, String method) {
        this.date = date;
        this.amount = amount;
        this.method = method;
    }
}
