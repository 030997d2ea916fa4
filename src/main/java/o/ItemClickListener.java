package o;

/** Told which row was tapped. */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
