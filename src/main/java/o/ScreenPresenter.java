package o;

/** A screen's presenter: its callback (Cancellable), the screen it drives (cancel) until detached. */
public abstract class ScreenPresenter {
    protected ExtraChargeGroupsCallback callback;
    protected SnackbarRootScreen view;

    public void Cancellable(ExtraChargeGroupsCallback callback) {
        this.callback = callback;
    }

    public void cancel(SnackbarRootScreen view) {
        this.view = view;
    }

    /** No answer reaches the screen after this. */
    public void detach() {
        callback = null;
        view = null;
    }
}
