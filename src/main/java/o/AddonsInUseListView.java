package o;

/** The add-ons in use list: loading and errors, then the loaded rows (Cancellable). */
public interface AddonsInUseListView extends PresenterView {
    void Cancellable(AddonsInUse addons);
}
