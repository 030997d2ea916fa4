package o;

import android.view.View;

/** Try again on the usage tab's allowances and trial add-ons. */
public final class UsageAllowancesRetryListener implements View.OnClickListener {
    private final CurrentUsageAllowancesView view;

    public UsageAllowancesRetryListener(CurrentUsageAllowancesView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        UsageAllowancesLoader.retry(view);
    }
}
