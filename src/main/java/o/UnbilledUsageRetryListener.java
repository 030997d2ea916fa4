/*
 * Retry tap handler that asks its current-usage tab fragment to load the unbilled usage again; it
 * ignores which view was tapped.
 */
package o;

import android.view.View;

import uk.co.ee.myee.bottomtabs.postpay.currentusage.CurrentUsageBottomTabFragment;

/** Try again on the current-usage tab's unbilled usage. */
public final class UnbilledUsageRetryListener implements View.OnClickListener {
    private final CurrentUsageBottomTabFragment fragment;

    public UnbilledUsageRetryListener(CurrentUsageBottomTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadUnbilledUsage();
    }
}
