/*
 * Shows a partner group's add-ons by lending row creation and binding to an inner
 * AddonRowsAdapter, then overwriting each row's price with the formatted amount. The list and the
 * tap listener are public fields set from outside, and changes take effect at the next bind.
 */
package o;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import uk.co.ee.myee.R;

/** The add-ons of a partner group (asInterface_3) on its premium layout; a tap goes to the listener (getDefaultImpl). */
public class PartnerAddonsPremiumAdapter extends RecyclerView.Adapter<AddonRowsAdapter.Row> {
    private final HtmlTextFormatter formatter;
    private final Resources resources;
    private final AddonRowsAdapter rows = new AddonRowsAdapter();
    public List<BuyableAddon> asInterface_3 = Collections.emptyList();
    public AddonRowsAdapter.getDefaultImpl getDefaultImpl;

    public PartnerAddonsPremiumAdapter(HtmlTextFormatter formatter, Resources resources) {
        this.formatter = formatter;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return asInterface_3.size();
    }

    @Override
    public AddonRowsAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AddonRowsAdapter.Row row, int position) {
        // The inner adapter's list and listener are copied in before every bind, so it always
        // binds from this adapter's current values.
        rows.getDefaultImpl = asInterface_3;
        rows.cancel = getDefaultImpl;
        rows.onBindViewHolder(row, position);
        // This runs after the inner bind, so the premium price text replaces whatever price the
        // inner adapter set.
        row.price.setText(formatter.Cancellable(resources.getString(R.string.global_common_amountBold),
                asInterface_3.get(position).getDefaultViewModelProviderFactory));
    }
}
