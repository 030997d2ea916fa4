package o;

import android.view.View;

import uk.co.ee.myee.currentusage.prepay.CurrentUsageAllowanceDelegate;

/** A click on an allowance's info row: the row's callback hears it. */
public class AllowanceInfoClickListener implements View.OnClickListener {
    private final CurrentUsageAllowanceDelegate.AllowanceViewModelHolder holder;

    public AllowanceInfoClickListener(CurrentUsageAllowanceDelegate.AllowanceViewModelHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.callback != null) {
            holder.callback.onClicked();
        }
    }
}
