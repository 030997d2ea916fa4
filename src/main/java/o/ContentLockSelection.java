package o;

/** A content lock choice: the current option (onTransact) and the mode chosen (asInterface). */
public final class ContentLockSelection {
    public final Cancellable onTransact;
    public int asInterface;

    public ContentLockSelection(Cancellable current) {
        this.onTransact = current;
        this.asInterface = current.Cancellable;
    }

    /** The content lock in force: its mode (0 strict, 1 moderate, 2 off). */
    public static final class Cancellable {
        public final int Cancellable;

        public Cancellable(int mode) {
            this.Cancellable = mode;
        }
    }
}
