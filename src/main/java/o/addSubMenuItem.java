package o;

import java.util.Iterator;
import java.util.function.Predicate;

/** Iterator search. */
public final class addSubMenuItem {
    private addSubMenuItem() {
    }

    /** The index of the first element that matches, or -1. */
    public static <T> int onTransact(Iterator<T> iterator, Predicate<? super T> predicate) {
        for (int i = 0; iterator.hasNext(); i++) {
            if (predicate.test(iterator.next())) {
                return i;
            }
        }
        return -1;
    }
}
