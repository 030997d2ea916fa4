package o;

/** A what's new section hearing its single item (null when there is none). */
public interface WhatsNewSingleItemView extends PresenterView {
    void asInterface(WhatsNewItem.cancel item);
}
