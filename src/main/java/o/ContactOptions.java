package o;

import java.util.List;

/** The contact options: shown (asInterface), the expand button's label (cancel) and the options (Cancellable). */
public final class ContactOptions {
    public final boolean asInterface;
    public final String cancel;
    public final List<ContactOption> Cancellable;

    public ContactOptions(boolean visible, String expandLabel, List<ContactOption> options) {
        this.asInterface = visible;
        this.cancel = expandLabel;
        this.Cancellable = options;
    }
}
