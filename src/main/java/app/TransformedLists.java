/*
 * Read-only views that present a List<A> as a List<B> by running each element through a
 * Transformer on every read; nothing is copied, so size and contents follow the backing list.
 * RandomAccessList answers get by index for indexed lists, and SequentialList wraps the backing
 * list's iterator for lists walked in order.
 */
package app;

import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/** Lists seen through a transformer. */
public final class TransformedLists {
    private TransformedLists() {
    }

    public static final class RandomAccessList<A, B> extends AbstractList<B> implements java.util.RandomAccess {
        private final List<A> list;
        private final Transformer<A, B> transformer;

        public RandomAccessList(List<A> list, Transformer<A, B> transformer) {
            this.list = list;
            this.transformer = transformer;
        }

        @Override
        public B get(int index) {
            // The transformer runs again on every get, so reading one index twice calls apply
            // twice.
            return transformer.apply(list.get(index));
        }

        @Override
        public int size() {
            return list.size();
        }
    }

    public static final class SequentialList<A, B> extends AbstractSequentialList<B> {
        private final List<A> list;
        private final Transformer<A, B> transformer;

        public SequentialList(List<A> list, Transformer<A, B> transformer) {
            this.list = list;
            this.transformer = transformer;
        }

        @Override
        public ListIterator<B> listIterator(int index) {
            ListIterator<A> it = list.listIterator(index);
            return new ListIterator<B>() {
                public boolean hasNext() { return it.hasNext(); }
                public B next() { return transformer.apply(it.next()); }
                public boolean hasPrevious() { return it.hasPrevious(); }
                public B previous() { return transformer.apply(it.previous()); }
                public int nextIndex() { return it.nextIndex(); }
                public int previousIndex() { return it.previousIndex(); }
                // Removal passes through to the backing list's iterator, while set and add throw
                // because a B cannot be turned back into an A.
                public void remove() { it.remove(); }
                public void set(B b) { throw new UnsupportedOperationException(); }
                public void add(B b) { throw new UnsupportedOperationException(); }
            };
        }

        @Override
        public int size() {
            return list.size();
        }
    }
}
