package o;

/** The optional item's answer: the item, or null. */
public final class OptionalItemAnswer {
    public final Unbinder.asInterface item;

    public OptionalItemAnswer(Unbinder.asInterface item) {
        this.item = item;
    }
}
