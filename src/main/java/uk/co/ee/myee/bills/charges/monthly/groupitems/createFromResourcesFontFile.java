package uk.co.ee.myee.bills.charges.monthly.groupitems;

import o.Lists$1;
import o.ItemisedChargesOrder;

/** The group items' order picked (this build's name; o.createFromResourcesFontFile is another class): loads again in it. */
public class createFromResourcesFontFile implements Lists$1.Listener {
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
