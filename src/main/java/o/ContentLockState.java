package o;

/** The content lock state: its description (onTransact), whether help shows, and the changeable option. */
public final class ContentLockState {
    public final String onTransact;
    public final boolean getDefaultImpl;
    /** The option in force, or null when it can't be changed here. */
    public final ContentLockSelection.Cancellable Cancellable;

    public ContentLockState(String description, boolean help, ContentLockSelection.Cancellable option) {
        this.onTransact = description;
        this.getDefaultImpl = help;
        this.Cancellable = option;
    }
}
