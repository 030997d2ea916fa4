/*
 * Starts each non-null Intent the observed LiveData delivers, using the navigator's activity; a
 * null value is skipped.
 */
package shared;

import android.content.Intent;

import androidx.lifecycle.Observer;

/** Starts each screen the view model asks for. */
public class NavigationEventObserver implements Observer<Intent> {
    private final Navigator navigator;

    public NavigationEventObserver(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onChanged(Intent intent) {
        if (intent != null) {
            navigator.activity.startActivity(intent);
        }
    }
}
