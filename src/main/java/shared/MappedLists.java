/*
 * Two read-through list views that call the mapping on every element read and cache nothing, so a
 * costly mapping runs again on each access and changes to the source show at once.
 * RandomAccessList indexes straight into the source; SequentialList walks the source's list
 * iterator.
 */
package shared;

import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Views of a list with each item mapped. */
public final class MappedLists {
    private MappedLists() {
    }

    /**
     * Suited to sources with a fast get(index); size and every get defer to the source, and
     * AbstractList makes set, add and remove throw.
     */
    public static final class RandomAccessList<F, T> extends AbstractList<T> implements RandomAccess {
        private final List<F> source;
        private final Mapping<F, T> mapping;

        public RandomAccessList(List<F> source, Mapping<F, T> mapping) {
            this.source = source;
            this.mapping = mapping;
        }

        @Override
        public T get(int index) {
            return mapping.apply(source.get(index));
        }

        @Override
        public int size() {
            return source.size();
        }
    }

    /**
     * Suited to linked sources: all access goes through listIterator, so removing through an
     * iterator here removes from the source.
     */
    public static final class SequentialList<F, T> extends AbstractSequentialList<T> {
        private final List<F> source;
        private final Mapping<F, T> mapping;

        public SequentialList(List<F> source, Mapping<F, T> mapping) {
            this.source = source;
            this.mapping = mapping;
        }

        @Override
        public ListIterator<T> listIterator(int index) {
            ListIterator<F> items = source.listIterator(index);
            return new ListIterator<T>() {
                public boolean hasNext() { return items.hasNext(); }
                public T next() { return mapping.apply(items.next()); }
                public boolean hasPrevious() { return items.hasPrevious(); }
                public T previous() { return mapping.apply(items.previous()); }
                public int nextIndex() { return items.nextIndex(); }
                public int previousIndex() { return items.previousIndex(); }
                public void remove() { items.remove(); }
                // Set and add throw because a mapped value can't be turned back into a source
                // element.
                public void set(T t) { throw new UnsupportedOperationException(); }
                public void add(T t) { throw new UnsupportedOperationException(); }
            };
        }

        @Override
        public int size() {
            return source.size();
        }
    }
}
