package o;

/**
 * How many items of each kind a section shows: static (onTransact), optional (getDefaultImpl),
 * pay monthly (asInterface), single (cancel), converted (Cancellable), recommendations
 * (getDefaultViewModelProviderFactory).
 */
public final class WhatsNewItemCounts {
    public int onTransact;
    public int getDefaultImpl;
    public int asInterface;
    public int cancel;
    public int Cancellable;
    public int getDefaultViewModelProviderFactory;

    void count(Object item) {
        if (item instanceof WhatsNewItem.ComponentActivity) {
            onTransact++;
        } else if (item instanceof WhatsNewItem.asInterface) {
            getDefaultImpl++;
        } else if (item instanceof WhatsNewItem.Cancellable) {
            asInterface++;
        } else if (item instanceof WhatsNewItem.cancel) {
            cancel++;
        } else if (item instanceof WhatsNewItem._001) {
            Cancellable++;
        } else {
            getDefaultViewModelProviderFactory++;
        }
    }
}
