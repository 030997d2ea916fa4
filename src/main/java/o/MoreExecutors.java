package o;

/** One fee tier of an early upgrade: from when (cancel) and its fee (asInterface). */
public final class MoreExecutors {
    public final String cancel;
    public final String asInterface;

    public MoreExecutors(String date, String fee) {
        this.cancel = date;
        this.asInterface = fee;
    }
}
