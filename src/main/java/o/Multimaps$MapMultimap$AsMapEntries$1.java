package o;

import java.io.Serializable;

/**
 * A help menu row that leaves the app after asking: the dialog's title (onTransact), text
 * (Cancellable), buttons (getDefaultImpl, cancel) and the address (asInterface; a store link opens the store).
 */
public final class Multimaps$MapMultimap$AsMapEntries$1 implements Serializable {
    public final String label;
    public final String onTransact;
    public final String Cancellable;
    public final String getDefaultImpl;
    public final String cancel;
    public final String asInterface;

    public Multimaps$MapMultimap$AsMapEntries$1(String label, String title, String message, String accept, String decline, String url) {
        this.label = label;
        this.onTransact = title;
        this.Cancellable = message;
        this.getDefaultImpl = accept;
        this.cancel = decline;
        this.asInterface = url;
    }
}
