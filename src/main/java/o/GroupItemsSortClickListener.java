/*
 * Forwards a tap on the sort row, with the tapped view, to the activity's
 * _lambda$populateAdapter$1$MonthlyPlanGroupItemsActivity, where all handling of the tap happens.
 */
package o;

import android.view.View;

import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity;

/** The group items' sort row: opens the order picker. */
public class GroupItemsSortClickListener implements View.OnClickListener {
    private final MonthlyPlanGroupItemsActivity activity;

    public GroupItemsSortClickListener(MonthlyPlanGroupItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity._lambda$populateAdapter$1$MonthlyPlanGroupItemsActivity(view);
    }
}
