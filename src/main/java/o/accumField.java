package o;

/** Asks for the account's content again (the app's data load), after a plan change that changed it. */
public class accumField {
    private final DelayedWorkTracker loader;

    public accumField(DelayedWorkTracker loader) {
        this.loader = loader;
    }

    public void getDefaultImpl() {
        loader.Cancellable();
    }
}
