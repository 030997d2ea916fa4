/*
 * Adapter delegate for PlanChangeNotificationModel rows: each is a padded TextView showing the
 * message, and a click calls the help supplier.
 */
package core;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Supplier;

import uk.co.ee.myee.R;

/** Shows the plan change notice; a click opens its help. */
public class PlanChangeHelpDelegate extends o.AdapterDelegate {
    private final Supplier<UnitValue> help;

    public PlanChangeHelpDelegate(Supplier<UnitValue> help) {
        super(null, null);
        this.help = help;
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // Matches by class only, so any PlanChangeNotificationModel in the list uses this
        // delegate.
        return ((List<?>) items).get(position) instanceof PlanChangeNotificationModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setId(R.id.plan_change_text);
        int pad = parent.getResources().getDimensionPixelSize(R.dimen.default_margin_half);
        // Same padding as LinkDelegate: twice the half margin at the sides and once at top and
        // bottom.
        text.setPadding(pad * 2, pad, pad * 2, pad);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        ((TextView) holder.itemView).setText(((PlanChangeNotificationModel) ((List<?>) items).get(position)).message);
        // Every bound row gets a listener, which replaces any left from an earlier binding; the
        // supplier's UnitValue is ignored.
        holder.itemView.setOnClickListener(v -> help.get());
    }
}
