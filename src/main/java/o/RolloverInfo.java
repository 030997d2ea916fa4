package o;

/** What the line can roll over: a title (Cancellable) and its info (onTransact, or none). */
public final class RolloverInfo {
    public final CharSequence Cancellable;
    public final String onTransact;

    public RolloverInfo(CharSequence title, String info) {
        this.Cancellable = title;
        this.onTransact = info;
    }
}
