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

    public void updateToolbar(ToolbarState state) {
        if (activity instanceof o.markFragmentsCreated && state.homeIcon != ToolbarState.HomeIcon.BACK_ARROW) {
            // the home screen: its toolbar shows the title in its own view and keeps the drawer's icon
            o.allocateRequestIndex.asInterface toolbar = new o.allocateRequestIndex.asInterface();
            toolbar.getLastCustomNonConfigurationInstance = state.title;
            ((o.markFragmentsCreated) activity).asInterface(new o.allocateRequestIndex(toolbar, (byte) 0));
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
