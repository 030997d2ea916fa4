/*
 * Copies any iterable into a new ArrayList in iteration order. A null iterable gives a new empty
 * list instead of an exception.
 */
package common;

import java.util.ArrayList;
import java.util.List;

/** Lists of iterables (none for null). */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                list.add(item);
            }
        }
        return list;
    }
}
