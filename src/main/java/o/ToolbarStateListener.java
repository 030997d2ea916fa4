package o;

/** A screen whose root view hosts its snackbars. */
public interface ToolbarStateListener {
    android.view.View getRootView();
}
