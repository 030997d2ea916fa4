package common;

/** What the user asked of a prepaid plan card: top up, see the plan or add-ons, or open a page (url). */
public final class CardEvent {
    public enum Type {
        TOP_UP,
        YOUR_PLAN,
        YOUR_ADDONS,
        OPEN_PAGE
    }

    public final Type type;
    public final String url;

    public CardEvent(Type type, String url) {
        this.type = type;
        this.url = url;
    }
}
