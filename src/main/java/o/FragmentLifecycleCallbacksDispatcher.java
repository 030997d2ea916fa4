package o;

/** Button listener of removeAllViewsInLayout. */
public interface FragmentLifecycleCallbacksDispatcher extends FragmentAnim$EndViewTransitionAnimation.asInterface {
}
