/*
 * Takes the order picked in the itemised charges order dialog, stores it in the activity's
 * addContentView field, then calls the activity's onTransact.
 */
package uk.co.ee.myee.bills.charges.monthly.groupitems;

import o.ItemisedChargesOrderDialog;
import o.ItemisedChargesOrder;

/** The group items' order picked: loads again in it. */
public class GroupItemsOrderPickedListener implements ItemisedChargesOrderDialog.Listener {
    private final MonthlyPlanGroupItemsActivity activity;

    public GroupItemsOrderPickedListener(MonthlyPlanGroupItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransact(ItemisedChargesOrder picked) {
        // The order is stored first, so onTransact, called next, sees the new one.
        activity.addContentView = picked;
        activity.onTransact();
    }
}
