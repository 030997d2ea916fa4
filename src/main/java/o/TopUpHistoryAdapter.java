/*
 * Shows a list of top-ups in a RecyclerView, one inflated row per entry, each with its date,
 * amount and method texts.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uk.co.ee.myee.R;

/** Rows of the top-up history: date, amount and payment method. */
public class TopUpHistoryAdapter extends RecyclerView.Adapter<TopUpHistoryAdapter.Row> {
    /**
     * The list is kept by reference, not copied.
     */
    private final List<TopUpHistoryEntry> topUps;

    public TopUpHistoryAdapter(List<TopUpHistoryEntry> topUps) {
        this.topUps = topUps;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false argument keeps the row from being attached to the parent, since RecyclerView
        // adds it itself.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_up_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // Position comes from RecyclerView and is within 0 to getItemCount() - 1.
        TopUpHistoryEntry topUp = topUps.get(position);
        row.date.setText(topUp.date);
        row.amount.setText(topUp.amount);
        row.method.setText(topUp.method);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this call throws. An empty list shows no rows.
        return topUps.size();
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView amount;
        final TextView method;

        Row(View view) {
            super(view);
            // Each row finds its three text views once here, so binding does no lookups.
            date = view.findViewById(R.id.topUpDate);
            amount = view.findViewById(R.id.topUpAmount);
            method = view.findViewById(R.id.topUpMethod);
        }
    }
}
