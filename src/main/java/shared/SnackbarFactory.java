package shared;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/** Makes the screens' snackbars with an action, and dismisses those shown in a layout. */
public final class SnackbarFactory {
    private static final List<Snackbar> SHOWN = new ArrayList<>();

    private SnackbarFactory() {
    }

    /** A snackbar that stays until dismissed, with the action; the tag names it in the layout. */
    public static Snackbar make(View root, String message, String action, View.OnClickListener listener, String tag) {
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_INDEFINITE).setAction(action, listener);
        snackbar.getView().setTag(tag);
        SHOWN.add(snackbar);
        return snackbar;
    }

    /** Dismisses the snackbars made for this layout. */
    public static void dismissAll(ViewGroup root) {
        for (Snackbar snackbar : new ArrayList<>(SHOWN)) {
            if (snackbar.getView().getParent() == null || snackbar.getView().getParent() == root) {
                snackbar.dismiss();
                SHOWN.remove(snackbar);
            }
        }
    }
}
