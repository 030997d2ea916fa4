package o;

/** A what's new section hearing the items for converted lines, then their end (Cancellable()). */
public interface WhatsNewSectionView extends PresenterView {
    void getDefaultImpl(java.util.List<WhatsNewItem._001> items);

    void Cancellable();
}
