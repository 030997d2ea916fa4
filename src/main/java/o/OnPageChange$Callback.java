package o;

/**
 * How many items of each kind a section shows: static (onTransact), optional (getDefaultImpl),
 * pay monthly (asInterface), single (cancel), converted (Cancellable), recommendations
 * (getDefaultViewModelProviderFactory).
 */
public final class OnPageChange$Callback {
    public int onTransact;
    public int getDefaultImpl;
    public int asInterface;
    public int cancel;
    public int Cancellable;
    public int getDefaultViewModelProviderFactory;

    void count(Object item) {
        if (item instanceof Unbinder.ComponentActivity) {
            onTransact++;
        } else if (item instanceof Unbinder.asInterface) {
            getDefaultImpl++;
        } else if (item instanceof Unbinder.Cancellable) {
            asInterface++;
        } else if (item instanceof Unbinder.cancel) {
            cancel++;
        } else if (item instanceof Unbinder._001) {
            Cancellable++;
        } else {
            getDefaultViewModelProviderFactory++;
        }
    }
}
