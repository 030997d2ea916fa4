package o;

/** A what's new section hearing its optional item: the item, or onTransact() when there is none. */
public interface WhatsNewOptionalItemView extends PresenterView {
    void getDefaultImpl(WhatsNewItem.asInterface item);

    void onTransact();
}
