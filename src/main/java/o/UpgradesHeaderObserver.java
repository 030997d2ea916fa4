/*
 * Drives the upgrades header from a request state: the spinner shows only while loading, the
 * content shows only once data has arrived, and an error hides both.
 */
package o;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;

import android.view.View;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** Shows the upgrades screen's header: its spinner while loading, then its title and description. */
public final class UpgradesHeaderObserver implements Observer<ViewModelRequestState> {
    private final YourUpgradesActivity activity;

    public UpgradesHeaderObserver(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(ViewModelRequestState state) {
        boolean loading = state instanceof ViewModelRequestState.asInterface;
        activity.upgradeHubHeaderStateLayout.Cancellable_3.setVisibility(loading ? View.VISIBLE : View.GONE);
        activity.upgradeHubHeaderStateLayout.cancel(state instanceof ViewModelRequestState.onTransact ? View.VISIBLE : View.GONE);
        if (state instanceof ViewModelRequestState.onTransact) {
            // Data states sent here must carry a Pair of title and description strings; the
            // unchecked cast relies on that.
            Pair<String, String> header = (Pair<String, String>) ((ViewModelRequestState.onTransact) state).Cancellable;
            activity.headerTitleTextView.setText(header.first);
            activity.headerDescriptionTextView.setText(header.second);
        }
    }
}
