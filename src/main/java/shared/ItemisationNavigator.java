/*
 * Builds the intent for the monthly plan group items screen from ItemisationParams. It copies the
 * params into a new addFontWeightStyle and, when a bill summary is given, picks out the entry for
 * the params' number. It then passes the group, the summary and that entry along.
 */
package shared;

import android.content.Context;
import android.content.Intent;

import o.addFontWeightStyle;
import o.parseTileMode;
import uk.co.ee.myee.bills.charges.monthly.groupitems.MonthlyPlanGroupItemsActivity;
import uk.co.ee.myee.bills.charges.monthly.groupitems.loadFont;

/**
 * Opens a category's itemised charges: current usage's unbilled itemisation, a bill's billed one (with the bill and
 * the number's device, for the number's header).
 */
public final class ItemisationNavigator {
    private ItemisationNavigator() {
    }

    public static Intent createIntent(Context context, ItemisationParams params) {
        addFontWeightStyle group = new addFontWeightStyle();
        // True only for CURRENT_USAGE; BILLS gives false.
        group.onTransact = params.source == ItemisationParams.Source.CURRENT_USAGE;
        group.Cancellable = params.categoryLabel;
        group.getDefaultImpl = params.type;
        group.cancel = params.category;
        group.access$001 = params.unbilledLink;
        group.asInterface = params.billedLink;
        group.addOnContextAvailableListener = params.ctn;
        loadFont planSummary = null;
        // billSummary is transient, so it is null after the params are serialized and read back.
        // In that case planSummary stays null too.
        if (params.billSummary != null) {
            for (parseTileMode number : params.billSummary.asInterface.Cancellable) {
                // The loop does not stop at a match, so if the number appears twice the last
                // matching entry wins.
                if (number.asInterface.equals(params.ctn)) {
                    planSummary = new loadFont(number.getDefaultImpl, number.asInterface);
                }
            }
        }
        return MonthlyPlanGroupItemsActivity.getDefaultImpl(context, group, params.billSummary, planSummary);
    }
}
