package o;

/** The optional item's answer: the item, or null. */
public final class setExecutor {
    public final Unbinder.asInterface item;

    public setExecutor(Unbinder.asInterface item) {
        this.item = item;
    }
}
