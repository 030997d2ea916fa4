/*
 * Stores items behind weak references, so the list itself does not keep them reachable. An entry
 * whose item was collected stays in place and reads as null. size counts such entries, get returns
 * null for them and for bad indexes, and the iterator walks by index through get and removes
 * through removeAt.
 */
package com.galbevel.connect.core.internal.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class WeakReferenceList<T> implements Iterable<T> {
  private ArrayList<WeakReference<T>> items;

  public WeakReferenceList() {
    this.items = new ArrayList<>();
  }

  public WeakReferenceList(WeakReferenceList<T> copyList) {
    // Copies the reference list, so both lists share the WeakReference objects, but add and remove
    // on one do not affect the other.
    this.items = new ArrayList<>(copyList.items);
  }

  public final void add(T item) {
    this.items.add(new WeakReference<>(item));
  }

  private int indexOf(T item) {
    int count = this.items.size();
    for (int i = 0; i < count; i++) {
      T tmp = this.items.get(i).get();
      // Cleared entries are skipped and a null item never matches, so contains(null) is false.
      if (tmp != null && tmp.equals(item)) {
        return i;
      }
    }
    return -1;
  }

  public final boolean contains(T item) {
    return this.indexOf(item) != -1;
  }

  public final void removeAt(int index) {
    // Out-of-range indexes are ignored rather than thrown.
    if (index >= 0 && index < this.items.size()) {
      this.items.remove(index);
    }
  }

  public final void remove(T item) {
    int index = this.indexOf(item);
    if (index != -1) {
      this.items.remove(index);
    }
  }

  public final int size() {
    return this.items.size();
  }

  public final T get(int index) {
    if (index >= 0 && index < this.items.size()) {
      return this.items.get(index).get();
    }
    return null;
  }

  @Override
  public final Iterator<T> iterator() {
    return new WeakListIterator<>(this);
  }

  /**
   * Iterator over a WeakReferenceList.
   */
  public static final class WeakListIterator<T> implements Iterator<T> {
    private WeakReferenceList<T> list;
    private int cursor = 0;
    private boolean canRemove = false;

    public WeakListIterator(WeakReferenceList<T> list) {
      this.list = list;
    }

    @Override
    public final boolean hasNext() {
      // Reads size on every call, so items added during iteration are reached.
      return cursor < this.list.size();
    }

    @Override
    public final T next() {
      if (cursor >= this.list.size()) {
        throw new NoSuchElementException();
      }

      T item = this.list.get(cursor);
      canRemove = true;
      cursor++;
      return item;
    }

    @Override
    public final void remove() {
      if (!canRemove) {
        throw new IllegalStateException();
      }

      // Removes the element last returned and steps the cursor back: with [A, B, C], next gives A,
      // remove drops index 0, and the following next gives B. canRemove is cleared, so a second
      // remove throws.
      canRemove = false;
      this.list.removeAt(cursor - 1);
      cursor--;
    }
  }
}
