/*
 * Fixed result as built by SettingsRowsPicker: the tariff type, three row-visibility flags and the
 * logging-in caption.
 */
package o;

import core.TariffType;

/** Which settings rows show: content lock (asInterface), family (cancel), device (getDefaultImpl), and the logging-in caption. */
public final class SettingsRows {
    public final TariffType getDefaultViewModelProviderFactory;
    public final boolean asInterface;
    public final boolean cancel;
    public final boolean getDefaultImpl;
    public final CharSequence Cancellable;
    public final boolean onTransact;

    public SettingsRows(TariffType type, boolean contentLock, boolean family, boolean device, CharSequence loggingIn) {
        this.getDefaultViewModelProviderFactory = type;
        this.asInterface = contentLock;
        this.cancel = family;
        this.getDefaultImpl = device;
        this.Cancellable = loggingIn;
        // Derived from the caption, so it is true exactly when a caption is passed and can never
        // disagree with it.
        this.onTransact = loggingIn != null;
    }
}
