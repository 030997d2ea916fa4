package uk.co.ee.myee.sc.ui.fragments.addons.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One kind of row of the add-on groups list: it claims its positions, makes their view holders and binds them. */
public abstract class AdapterDelegate {
    public abstract boolean isForViewType(Object items, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads);
}
