package common;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Shows a toolbar state on the host: its title, and the back arrow or the home icon. */
public class ToolbarNavigator {
    private final Activity activity;

    public ToolbarNavigator(Activity activity) {
        this.activity = activity;
    }

    public void updateToolbar(ToolbarState state) {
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
