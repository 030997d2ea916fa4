package common;

import android.view.View;

import uk.co.ee.myee.currentusage.prepay.PrepayCurrentUsageFragment;

/** Loads the usage page again (its error snackbar's action). */
public class RetryListener implements View.OnClickListener {
    private final PrepayCurrentUsageFragment fragment;

    public RetryListener(PrepayCurrentUsageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.refresh();
    }
}
