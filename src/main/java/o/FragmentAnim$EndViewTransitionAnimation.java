package o;

/** Holder of the notification dialog's button listener. */
public final class FragmentAnim$EndViewTransitionAnimation {
    private FragmentAnim$EndViewTransitionAnimation() {
    }

    /** Button listener of removeAllViewsInLayout: cancel() for the first button, C_() for the second. */
    public interface asInterface {
        void cancel();

        void C_();
    }
}
