/*
 * Toggles the details of one row in the data gifting history. It flips that item's expanded flag,
 * asks the adapter to redraw that row, and then tells the adapter's optional listener.
 */
package common;

import android.view.View;

import uk.co.ee.myee.familygifting.datagiftinghistory.adapters.DataGiftingHistoryAdapter;

/** A tap on a gift of the history: opens or closes its details. */
public class HistoryItemClickListener implements View.OnClickListener {
    private final DataGiftingHistoryAdapter adapter;
    /**
     * The state at the time the row was bound; a click sets the item to the opposite of this
     * value, not of the item's current field.
     */
    private final boolean expanded;
    private final int position;

    public HistoryItemClickListener(DataGiftingHistoryAdapter adapter, boolean expanded, int position) {
        this.adapter = adapter;
        this.expanded = expanded;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.items.get(position).expanded = !expanded;
        // Redraws only this row, leaving the other rows as they are.
        adapter.notifyItemChanged(position);
        if (adapter.listener != null) {
            adapter.listener.onHistoryItemClick();
        }
    }
}
