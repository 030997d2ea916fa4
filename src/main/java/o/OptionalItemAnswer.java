package o;

/** The optional item's answer: the item, or null. */
public final class OptionalItemAnswer {
    public final WhatsNewItem.asInterface item;

    public OptionalItemAnswer(WhatsNewItem.asInterface item) {
        this.item = item;
    }
}
