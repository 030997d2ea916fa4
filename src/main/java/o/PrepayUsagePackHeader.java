package o;

/** The usage list's pack header: the pack's name (getDefaultImpl), its details (Cancellable), whether they open help (onTransact). */
public class PrepayUsagePackHeader implements PrepayUsageRow {
    public final String getDefaultImpl;
    public final String Cancellable;
    public final boolean onTransact;

    public PrepayUsagePackHeader(String title, String details, boolean clickable) {
        getDefaultImpl = title;
        Cancellable = details;
        onTransact = clickable;
    }
}
