package o;

/** The app's dialog fragments' base (callers look up a shown dialog under this type), and its button listener. */
public class AppDialogFragment extends androidx.fragment.app.DialogFragment {

    /** Button listener of NoticeDialogFragment: cancel() for the first button, C_() for the second. */
    public interface asInterface {
        default void cancel() {
            onConfirm();
        }

        default void C_() {
            onDismiss();
        }

        /** The add-on page's name for the first button. */
        default void onConfirm() {
        }

        /** The add-on page's name for the second button. */
        default void onDismiss() {
        }
    }

    /** Three buttons' listener: cancel() the first, getDefaultImpl() the second, C_() the third. */
    public interface getDefaultImpl extends asInterface {
        void getDefaultImpl();
    }
}
