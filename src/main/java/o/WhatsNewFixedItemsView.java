package o;

/** A what's new section hearing its fixed items. */
public interface WhatsNewFixedItemsView extends PresenterView {
    void Cancellable(java.util.List<WhatsNewItem.ComponentActivity> items);
}
