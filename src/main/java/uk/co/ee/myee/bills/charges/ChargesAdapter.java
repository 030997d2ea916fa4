/*
 * Shows a list of rows in a RecyclerView and hands three jobs to the one dispatchTouchEvent
 * registry passed in: choosing each row's view type, creating holders and binding them. Rows are
 * set with getDefaultImpl and read back with onTransact. Until rows are set, the list counts as
 * empty.
 */
package uk.co.ee.myee.bills.charges;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import o.dispatchTouchEvent;

/**
 * The charges lists' adapter:
 * its rows (getDefaultImpl sets them, onTransact gives them) are shown by the manager's row kinds.
 */
public class ChargesAdapter<T extends List<?>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final dispatchTouchEvent<T> delegates;
    private T items;

    public ChargesAdapter(dispatchTouchEvent<T> delegates) {
        this.delegates = delegates;
    }

    /**
     * This only stores the reference and notifies the view of nothing, so call it before the
     * adapter is attached, as MonthlyPlanChargesActivity does.
     */
    public void getDefaultImpl(T items) {
        this.items = items;
    }

    public T onTransact() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.viewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.bind(items, position, holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is created or bound before getDefaultImpl
        // has run.
        return items == null ? 0 : items.size();
    }
}
