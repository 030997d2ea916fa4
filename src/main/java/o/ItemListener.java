package o;

/** Hears the clicks on a list's rows, by position. */
public interface ItemListener {
    void onItemClick(int position);
}
