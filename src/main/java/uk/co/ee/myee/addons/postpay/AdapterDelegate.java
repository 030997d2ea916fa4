package uk.co.ee.myee.addons.postpay;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One kind of row of the add-ons in use list, asked about each row's item (rather than its position). */
public abstract class AdapterDelegate extends uk.co.ee.myee.sc.ui.fragments.addons.adapters.AdapterDelegate {
    public abstract boolean isForViewType(Object item, List items);

    public abstract void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads);

    @Override
    public final boolean isForViewType(Object items, int position) {
        return isForViewType(((List) items).get(position), (List) items);
    }

    @Override
    public final void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        onBindViewHolder(((List) items).get(position), holder, payloads);
    }
}
