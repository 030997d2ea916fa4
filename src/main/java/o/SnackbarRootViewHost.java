package o;

/** A screen whose root view hosts its snackbars. */
public interface SnackbarRootViewHost {
    android.view.View getRootView();
}
