package o;

/** Analytics context data of a given number of key-value pairs. */
public class ContextItem extends ContextMenuState {
    public static ContextItem of(int pairs, String... keysAndValues) {
        if (keysAndValues.length != pairs * 2) {
            throw new IllegalArgumentException("expected " + pairs + " pairs");
        }
        ContextItem item = new ContextItem();
        item.putAll(keysAndValues);
        return item;
    }
}
