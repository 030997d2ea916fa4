/*
 * Renders an AllowancesModel card in the allowances list, but only for models not marked for data
 * gifting. On each bind, the card's rows are rebuilt from the model with the name, the usage text,
 * and a bar of the percentage remaining. Each row also gets an "add more" button that appears only
 * on used-up rows and reports taps to the listener.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.ee.myee.R;

/** Shows the line's allowances: a row each with what is used of the total and a bar of what is left. */
public class AllowanceItemDelegate extends o.AdapterDelegate {
    /** Hears "add more" on a used-up allowance. */
    public interface Listener {
        void onAddMore(AllowancesModel.Row row);
    }

    /**
     * Read when the button is clicked, so it can be set or replaced after binding; clicks are
     * ignored while it is null.
     */
    public Listener listener;

    public AllowanceItemDelegate() {
        super(null, null);
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        Object item = ((List<?>) items).get(position);
        // Gifting models are not claimed here, so this delegate never binds them.
        return item instanceof AllowancesModel && !((AllowancesModel) item).dataGifting;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_allowances_card, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        AllowancesModel model = (AllowancesModel) ((List<?>) items).get(position);
        LinearLayout rows = holder.itemView.findViewById(R.id.allowance_rows);
        // Holders are recycled, so rows from an earlier bind are cleared first; without this, rows
        // would pile up on the card.
        rows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(rows.getContext());
        for (AllowancesModel.Row row : model.rows) {
            View view = inflater.inflate(R.layout.item_allowance_row, rows, false);
            ((TextView) view.findViewById(R.id.allowance_name)).setText(row.name);
            ((TextView) view.findViewById(R.id.allowance_usage)).setText(row.isUsedUp()
                    ? view.getContext().getString(R.string.allowances_usedUp, row.total)
                    : view.getContext().getString(R.string.allowances_usage, row.used, row.total, row.remaining));
            ((ProgressBar) view.findViewById(R.id.allowance_progress)).setProgress(row.percentRemaining);
            Button addMore = view.findViewById(R.id.allowance_add_more);
            // Shown only when percentRemaining is 0 or below: 0 shows the button and 5 hides it.
            addMore.setVisibility(row.isUsedUp() ? View.VISIBLE : View.GONE);
            addMore.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddMore(row);
                }
            });
            rows.addView(view);
        }
        // The gifting actions stay hidden, since this card only binds non-gifting models.
        holder.itemView.findViewById(R.id.gifting_actions).setVisibility(View.GONE);
    }
}
