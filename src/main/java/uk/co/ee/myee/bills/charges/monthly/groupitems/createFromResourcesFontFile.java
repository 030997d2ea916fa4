package uk.co.ee.myee.bills.charges.monthly.groupitems;

import o.ItemisedChargesOrderDialog;
import o.ItemisedChargesOrder;

/** The group items' order picked (this build's name; o.createFromResourcesFontFile is another class): loads again in it. */
public class createFromResourcesFontFile implements ItemisedChargesOrderDialog.Listener {
    private final MonthlyPlanGroupItemsActivity activity;

    public createFromResourcesFontFile(MonthlyPlanGroupItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransact(ItemisedChargesOrder picked) {
        activity.addContentView = picked;
        activity.onTransact();
    }
}
