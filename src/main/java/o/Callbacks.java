package o;

/** The home screen's bottom tabs' callbacks. */
public final class Callbacks {
    private Callbacks() {
    }

    /** A tab page told when it shows and when it hides (or the home screen pauses). */
    public interface Listener extends saveState.cancel {
        void onHidden();

        void onShown();

        /** The tabs view's name for onShown. */
        @Override
        default void Cancellable() {
            onShown();
        }

        /** The tabs view's name for onHidden. */
        @Override
        default void getLastCustomNonConfigurationInstance() {
            onHidden();
        }
    }
}
