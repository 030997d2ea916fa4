package shared;

import android.content.Context;
import android.content.Intent;

/** Opens the itemisation of a category's charges. */
public final class ItemisationNavigator {
    public static final String EXTRA_PARAMS = "EXTRA_ITEMISATION_PARAMS";

    private ItemisationNavigator() {
    }

    public static Intent createIntent(Context context, ItemisationParams params) {
        return new Intent().setClassName(context, "uk.co.ee.myee.bills.charges.insideplan.InsidePlanActivity")
                .putExtra(EXTRA_PARAMS, params);
    }
}
