/*
 * Singleton check that throws NullPointerException, showing the whole key=value pair, when an
 * entry's key or value is null.
 */
package o;

/** Checks of map entries. */
public final class EntryChecks {
    public static final EntryChecks INSTANCE = new EntryChecks();

    private EntryChecks() {
    }

    public void checkEntryNotNull(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value in an entry: " + key + "=" + value);
        }
    }
}
