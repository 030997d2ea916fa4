package common;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Shows a toolbar state on the host: its title, and the back arrow or the home icon (home's own toolbar, with the drawer). */
public class ToolbarNavigator {
    private final Activity activity;

    public ToolbarNavigator(Activity activity) {
        this.activity = activity;
    }

    /** The home screen shows a page's title (and its help section) in its own toolbar view, not as the activity's title; other screens take none. */
    public static void showOnHome(Activity activity, CharSequence title, o.Multimaps$TransformedEntriesMultimap$3 help) {
        if (activity instanceof o.ScreenToolbarHost) {
            o.ScreenToolbarState.asInterface toolbar = new o.ScreenToolbarState.asInterface();
            toolbar.getLastCustomNonConfigurationInstance = title;
            toolbar.Cancellable_3 = help;
            ((o.ScreenToolbarHost) activity).asInterface(new o.ScreenToolbarState(toolbar, (byte) 0));
        }
    }

    public void updateToolbar(ToolbarState state) {
        if (activity instanceof o.ScreenToolbarHost && state.homeIcon != ToolbarState.HomeIcon.BACK_ARROW) {
            showOnHome(activity, state.title, null); // and keeps the drawer's icon
            return;
        }
        if (state.title != null) {
            activity.setTitle(state.title);
        }
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(state.homeIcon == ToolbarState.HomeIcon.BACK_ARROW);
            if (state.avatar != null) {
                bar.setLogo(state.avatar);
            }
        }
    }
}
