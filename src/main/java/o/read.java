package o;

import java.util.List;

/** The contact options: shown (asInterface), the expand button's label (cancel) and the options (Cancellable). */
public final class read {
    public final boolean asInterface;
    public final String cancel;
    public final List<peek> Cancellable;

    public read(boolean visible, String expandLabel, List<peek> options) {
        this.asInterface = visible;
        this.cancel = expandLabel;
        this.Cancellable = options;
    }
}
