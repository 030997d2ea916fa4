/*
 * Lists the allowance summaries in a RecyclerView. Items live in an ItemsSource that setItems
 * fills. Each row is inflated from one layout, and each bind reads the summary at its position.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.ee.myee.R;

/** The allowance summaries, one row each: label, used of the allowance, and "used up" when it is. */
public class SummariesAdapter<T extends java.util.List<? extends SummaryRow>> extends RecyclerView.Adapter<SummariesAdapter.Row> {
    private final ItemsSource<T> source;

    public SummariesAdapter(ItemsSource<T> source) {
        this.source = source;
    }

    public void setItems(T items) {
        source.set(items);
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView used;
        final TextView usedUp;

        Row(View view) {
            super(view);
            label = view.findViewById(R.id.summary_label);
            used = view.findViewById(R.id.summary_used);
            usedUp = view.findViewById(R.id.summary_used_up);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allowance_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // Although the type allows any SummaryRow, every item must be an AllowanceSummary, or this
        // cast throws ClassCastException.
        AllowanceSummary summary = (AllowanceSummary) source.items.get(position);
        row.label.setText(summary.label);
        // Fills the usage string resource with the used amount first and the total second.
        row.used.setText(row.itemView.getContext().getString(R.string.currentUsage_whatYouUsed_usedOf, summary.used, summary.total));
        // GONE removes the marker from the layout, so rows with allowance left take no space for
        // it.
        row.usedUp.setVisibility(summary.usedUp ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Null items count as zero rows, so the adapter can be attached before setItems is called.
        return source.items == null ? 0 : source.items.size();
    }
}
