package o;

/** A way to order a group's itemised charges: what the request asks for (getDefaultImpl) and its label (cancel). */
public class ItemisedChargesOrder {
    /** The orders the server takes (orderBy). */
    public enum Key {
        DATE("date"), COST("cost"), DURATION("duration");

        private final String requestKey;

        Key(String requestKey) {
            this.requestKey = requestKey;
        }

        public String getRequestKey() {
            return requestKey;
        }
    }

    public final Key getDefaultImpl;
    public final CharSequence cancel;

    public ItemisedChargesOrder(Key key, CharSequence label) {
        this.getDefaultImpl = key;
        this.cancel = label;
    }
}
