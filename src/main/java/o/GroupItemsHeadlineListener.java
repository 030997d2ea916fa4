package o;

import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity;

/** The group items' headline opened: the screen reports the category looked at. */
public class GroupItemsHeadlineListener implements swapBasedOnImageSize.asInterface {
    private final MonthlyPlanGroupItemsActivity activity;

    public GroupItemsHeadlineListener(MonthlyPlanGroupItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransact() {
        activity.Cancellable();
    }
}
