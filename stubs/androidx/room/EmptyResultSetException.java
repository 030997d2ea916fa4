// Stand-in for androidx.room:room-rxjava2's EmptyResultSetException (not served by Maven Central): a single
// query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
