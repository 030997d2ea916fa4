/*
 * Gives list views that read through to a source list: each read fetches the source row and
 * applies the function then. Changes to the source show up at once, nothing is cached, and the
 * function runs again on every access.
 */
package o;

import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Lists whose rows are another list's rows passed through a function: asInterface for indexed lists, onTransact for sequential ones. */
public final class setItem {
    /**
     * Only a holder for the two nested views.
     */
    private setItem() {
    }

    /**
     * Indexed view for sources with fast get: both get and size delegate to the source.
     */
    public static final class asInterface<F, T> extends AbstractList<T> implements RandomAccess {
        private final List<F> from;
        private final java.util.function.Function<? super F, ? extends T> function;

        public asInterface(List<F> from, java.util.function.Function<? super F, ? extends T> function) {
            this.from = from;
            this.function = function;
        }

        @Override
        public T get(int index) {
            // With source [a, b, c], get(2) returns function(c); an out-of-range index fails in
            // the source's own get.
            return function.apply(from.get(index));
        }

        @Override
        public int size() {
            return from.size();
        }
    }

    /**
     * Sequential view: AbstractSequentialList builds get and iteration on the iterator below.
     */
    public static final class onTransact<F, T> extends AbstractSequentialList<T> {
        private final List<F> from;
        private final java.util.function.Function<? super F, ? extends T> function;

        public onTransact(List<F> from, java.util.function.Function<? super F, ? extends T> function) {
            this.from = from;
            this.function = function;
        }

        @Override
        public ListIterator<T> listIterator(int index) {
            // The iterator starts at the given position in the source.
            ListIterator<F> it = from.listIterator(index);
            return new ListIterator<T>() {
                public boolean hasNext() { return it.hasNext(); }
                public T next() { return function.apply(it.next()); }
                public boolean hasPrevious() { return it.hasPrevious(); }
                public T previous() { return function.apply(it.previous()); }
                public int nextIndex() { return it.nextIndex(); }
                public int previousIndex() { return it.previousIndex(); }
                // Removing deletes the source's row, since the view holds no rows of its own.
                public void remove() { it.remove(); }
                // Set and add throw, so this view can shrink the source but never write to it.
                public void set(T t) { throw new UnsupportedOperationException(); }
                public void add(T t) { throw new UnsupportedOperationException(); }
            };
        }

        @Override
        public int size() {
            return from.size();
        }
    }
}
