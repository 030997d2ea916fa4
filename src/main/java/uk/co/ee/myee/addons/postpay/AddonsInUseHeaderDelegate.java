/*
 * Supplies the header row of the in-use add-ons list: it claims AddonsInUse.Header items, inflates
 * a plain text row and binds the renewal sentence into it.
 */
package uk.co.ee.myee.addons.postpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import o.AddonsInUse;

import uk.co.ee.myee.R;

/** The add-ons in use list's header: the day the add-ons renew with the allowance. */
public final class AddonsInUseHeaderDelegate extends AdapterDelegate {
    @Override
    public boolean isForViewType(Object item, List items) {
        return item instanceof AddonsInUse.Header;
    }

    @Override
    public void onBindViewHolder(Object item, RecyclerView.ViewHolder holder, List payloads) {
        String refreshDate = ((AddonsInUse.Header) item).refreshDate;
        // The inflated layout's root must itself be the TextView, because itemView is cast
        // directly.
        TextView text = (TextView) holder.itemView;
        // A null refresh date leaves the header blank instead of showing a sentence with no date
        // in it.
        text.setText(refreshDate == null ? "" : text.getContext().getString(R.string.paymAddons_currentAddons_renews, refreshDate));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addons_in_use_header, parent, false);
        // An empty anonymous subclass is enough, because this row keeps no view references of its
        // own.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
