package o;

import androidx.lifecycle.Observer;

import uk.co.ee.myee.upgrades.YourUpgradesActivity;

/** The upgrade page's load error: a bar whose retry loads the page and its notifications again; no error takes the bar away. */
public final class UpgradesErrorObserver implements Observer<Throwable> {
    private final YourUpgradesActivity activity;

    public UpgradesErrorObserver(YourUpgradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Throwable error) {
        if (activity.errorSnackbar != null) {
            activity.errorSnackbar.dismiss();
            activity.errorSnackbar = null;
        }
        if (error != null) {
            activity.errorSnackbar = KeyboardAndSnackbarHelper.getDefaultImpl(activity.rootLayout, v -> {
                activity.viewModel.getDefaultImpl();
                activity.onRetryClicked(v);
            });
            activity.errorSnackbar.show();
        }
    }
}
