/*
 * Rejects an entry whose key or value is null, throwing NullPointerException with a message that
 * names the null side.
 */
package shared;

/** Checks of map entries. */
public final class MapEntries {
    private MapEntries() {
    }

    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
