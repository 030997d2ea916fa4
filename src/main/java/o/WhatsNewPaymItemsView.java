package o;

/** A what's new section hearing its pay monthly items. */
public interface WhatsNewPaymItemsView extends PresenterView {
    void Cancellable(java.util.List<WhatsNewItem.Cancellable> items);
}
