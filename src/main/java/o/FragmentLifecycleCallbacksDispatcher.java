package o;

/** Button listener of NoticeDialogFragment; the second button (C_) does nothing unless overridden. */
public abstract class FragmentLifecycleCallbacksDispatcher implements FragmentAnim$EndViewTransitionAnimation.asInterface {
    @Override
    public void C_() {
    }
}
