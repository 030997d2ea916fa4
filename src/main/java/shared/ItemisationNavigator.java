package shared;

import android.content.Context;
import android.content.Intent;

import o.addFontWeightStyle;
import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity;

/** Opens a category's itemised charges: current usage's unbilled itemisation, a bill's billed one. */
public final class ItemisationNavigator {
    private ItemisationNavigator() {
    }

    public static Intent createIntent(Context context, ItemisationParams params) {
        addFontWeightStyle group = new addFontWeightStyle();
        group.onTransact = params.source == ItemisationParams.Source.CURRENT_USAGE;
        group.Cancellable = params.categoryLabel;
        group.getDefaultImpl = params.type;
        group.cancel = params.category;
        group.access$001 = params.unbilledLink;
        group.asInterface = params.billedLink;
        return MonthlyPlanGroupItemsActivity.getDefaultImpl(context, group, null, null);
    }
}
