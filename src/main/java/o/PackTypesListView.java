package o;

/** The pack types list: each type as it loads. */
public interface PackTypesListView extends PresenterView {
    void Cancellable(PackType packType);
}
