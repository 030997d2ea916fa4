package common;

import android.app.Activity;

/** Opens the web page that adds a card (the top-up tab's name for core.AddCardDialogFactory). */
public class AddCardLauncher extends core.AddCardDialogFactory {
    public AddCardLauncher(Activity activity) {
        super(activity);
    }
}
