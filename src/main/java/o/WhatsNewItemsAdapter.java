/*
 * Backs a RecyclerView of what's new items. getDefaultImpl(list) appends the items, counts each
 * one by kind, then refreshes the list. Each row inflates the configured item layout and shows the
 * title and description. A click first reports the item, then opens its page.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uk.co.ee.myee.R;

/**
 * A what's new section's items (getDefaultImpl), each shown in the section's item layout, with the
 * count of each kind (onTransact). A click reports the item (WhatsNewItemClickReporter) and opens its page.
 */
public final class WhatsNewItemsAdapter extends RecyclerView.Adapter<WhatsNewItemsAdapter.Holder> {
    public final List<WhatsNewItem> getDefaultImpl = new ArrayList<>();
    /**
     * Counts only grow: nothing here removes items or resets the counts, so they cover every item
     * ever added.
     */
    public final WhatsNewItemCounts onTransact = new WhatsNewItemCounts();
    private final WhatsNewItemOpener opener;
    private final int itemLayout;
    private final WhatsNewItemClickReporter clicks;

    public WhatsNewItemsAdapter(WhatsNewItemOpener opener, int itemLayout, WhatsNewItemClickReporter clicks) {
        this.opener = opener;
        this.itemLayout = itemLayout;
        this.clicks = clicks;
    }

    /** Adds the items at the end. */
    public void getDefaultImpl(List<? extends WhatsNewItem> items) {
        for (WhatsNewItem item : items) {
            getDefaultImpl.add(item);
            onTransact.count(item);
        }
        // notifyDataSetChanged rebinds every row, not just the added range.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself; the parent only
        // supplies the layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WhatsNewItem item = getDefaultImpl.get(position);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        // The listener captures the item bound at this moment; a recycled holder gets a new
        // listener on its next bind.
        holder.itemView.setOnClickListener(v -> {
            clicks.asInterface(item);
            opener.onTransact(item);
        });
    }

    @Override
    public int getItemCount() {
        return getDefaultImpl.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.whatsNewItemTitle);
            description = view.findViewById(R.id.whatsNewItemDescription);
        }
    }
}
