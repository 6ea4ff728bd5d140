// Stand-in for Room's EmptyResultSetException (androidx.room:room-rxjava2, see RxRoom): a single-result
// query that found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
