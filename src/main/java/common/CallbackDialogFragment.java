package common;

/** A dialog that tells its callback which button was pressed. */
public class CallbackDialogFragment extends BaseDialogFragment {
    /** The buttons of a two-button dialog. */
    public interface Callback {
        void onPositiveClick();

        void onNegativeClick();
    }

    /** A dialog with a third button, a link. */
    public interface ThreeButtonCallback extends Callback {
        void onLinkClick();
    }

    public Callback callback;
}
