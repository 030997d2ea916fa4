package o;

/** The home screen's bottom tabs' callbacks. */
public final class Callbacks {
    private Callbacks() {
    }

    /** A tab page told when it shows and when it hides (or the home screen pauses). */
    public interface Listener {
        void onHidden();

        void onShown();

        /** The tabs view's name for onShown. */
        default void Cancellable() {
            onShown();
        }

        /** The tabs view's name for onHidden. */
        default void getLastCustomNonConfigurationInstance() {
            onHidden();
        }
    }
}
