package o;

/** Hears a charges list: a row's help (title, text), a navigation row (by position) and a help item. */
public interface ChargesListListener extends ItemListener {
    void cancel(String title, String text);

    void asInterface(int position);

    void cancel(ChargesHelpItem item);

    @Override
    default void onItemClick(int position) {
        asInterface(position);
    }
}
