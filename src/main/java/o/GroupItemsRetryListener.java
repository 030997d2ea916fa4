package o;

import android.view.View;

import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity;
import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity.asInterface;

/** The group items' retry after a failed page: loads again from the first page. */
public class GroupItemsRetryListener implements View.OnClickListener {
    private final MonthlyPlanGroupItemsActivity activity;

    public GroupItemsRetryListener(MonthlyPlanGroupItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        asInterface.Cancellable(activity);
    }
}
