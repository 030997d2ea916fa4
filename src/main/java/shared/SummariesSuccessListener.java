/*
 * Fills the extra charges fragment from a summaries reply: it stores the reply, rebuilds the
 * fragment's allowances list with one row per summary, wraps that list in a new UsageSummary, then
 * updates the card and the list adapter when they exist.
 */
package shared;

import uk.co.ee.myee.R;
import o.ExtraChargeRow;
import uk.co.ee.myee.sc.ui.fragments.currentusage.ExtraChargesFragment;

/** Shows the summaries that came back on the extra charges page, one row a category. */
public class SummariesSuccessListener {
    private final ExtraChargesFragment fragment;

    public SummariesSuccessListener(ExtraChargesFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(OutsideAllowanceData data) {
        fragment.summaryStore = data;
        // Cleared first so a repeated reply replaces the rows instead of appending to them.
        fragment.allowances.clear();
        for (OutsideAllowanceSummary summary : data.getOutsideAllowanceSummaries()) {
            ExtraChargeRow row = new ExtraChargeRow();
            row.getLastCustomNonConfigurationInstance = summary.getCategoryLabel();
            row.onTransact = summary.getCost();
            row.access$001 = summary.getType();
            row.ComponentActivity = summary.getCount();
            row.getLifecycle = summary.getSeconds();
            row.getDefaultImpl = summary.getDataUsed();
            row.asInterface = summary.getDataUnit();
            fragment.allowances.add(row);
        }
        fragment.usage = new UsageSummary(fragment.allowances);
        // The card is updated only when it exists and a total came back; its count is the number
        // of rows, e.g. "3" for three summaries.
        if (fragment.extraChargesCard != null && data.getTotal() != null) {
            fragment.extraChargesCard.setOutsideUsageGbp(fragment.formatter.format(fragment.getString(R.string.global_common_amountBold), data.getTotal()).toString());
            fragment.extraChargesCard.setNumberOfExtraCharges(String.valueOf(fragment.allowances.size()));
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
