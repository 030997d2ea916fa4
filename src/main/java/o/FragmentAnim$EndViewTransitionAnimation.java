package o;

/** The app's dialog fragments' base (callers look up a shown dialog under this type), and its button listener. */
public class FragmentAnim$EndViewTransitionAnimation extends androidx.fragment.app.DialogFragment {

    /** Button listener of removeAllViewsInLayout: cancel() for the first button, C_() for the second. */
    public interface asInterface {
        void cancel();

        void C_();
    }
}
