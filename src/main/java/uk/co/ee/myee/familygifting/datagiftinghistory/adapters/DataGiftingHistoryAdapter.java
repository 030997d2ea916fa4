/*
 * Feeds a RecyclerView with data-gifting transactions, one row per list entry, and each row can
 * show a collapsed or an expanded layout. The list given to the constructor is kept by reference
 * and sorted in place: at construction for end users, and whenever sort is called, after which
 * every row is redrawn. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose views
 * ButterKnife binds. onBindViewHolder fills both layouts from the transaction and shows one of
 * them according to its expanded flag. A click on a row goes to a HistoryItemClickListener built
 * with this adapter, the row's position and its expanded state.
 */
package uk.co.ee.myee.familygifting.datagiftinghistory.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import common.DataGiftingComparators;
import common.DataGiftingTransaction;
import common.HistoryItemClickListener;

import app.SortOption;
import app.UserType;

import uk.co.ee.myee.R;

public final class DataGiftingHistoryAdapter extends RecyclerView.Adapter<DataGiftingHistoryAdapter.ViewHolder> {

    /**
     * This is the caller's own list object, not a copy, so sorting reorders the caller's list too;
     * any outside change must be followed by a notify call for the rows to match.
     */
    public final List<DataGiftingTransaction> items;
    public Listener listener;

    public DataGiftingHistoryAdapter(List<DataGiftingTransaction> items, UserType memberType) {
        this.items = items;

        // Only END_USER members get an initial newest-first order; every other type keeps the
        // order the list arrived in until sort is called.
        if (memberType == UserType.END_USER) {
            Collections.sort(this.items, DataGiftingComparators.byDateDescending);
        }
    }

    /**
     * Reorders the list with the comparator chosen by option.sortBy and falls back to newest first
     * for any value not listed. A null option, or a null sortBy, throws NullPointerException at
     * the switch. Collections.sort is stable, so entries that the chosen comparator treats as
     * equal keep their current relative order.
     */
    public void sort(SortOption option) {
        switch (option.sortBy) {
            case FROM:
                Collections.sort(this.items, DataGiftingComparators.byFrom);
                break;
            case TO:
                Collections.sort(this.items, DataGiftingComparators.byTo);
                break;
            case DATE_DESCENDING_ORDER:
                Collections.sort(this.items, DataGiftingComparators.byDateDescending);
                break;
            case DATA_AMOUNT:
                Collections.sort(this.items, DataGiftingComparators.byDataAmount);
                break;
            default:
                Collections.sort(this.items, DataGiftingComparators.byDateDescending);
                break;
        }
        // The whole list may have moved, so every row is rebound instead of notifying single
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it; the RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_data_gifting_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DataGiftingTransaction transaction = items.get(position);

        // Both layouts are filled on every bind, so a recycled holder never keeps text or images
        // from the row it showed before, whichever layout ends up visible.
        holder.collapsedNameMsisdnTextView.setText(transaction.nameMsisdn);
        holder.collapsedDataAmountTextView.setText(transaction.dataAmount);
        holder.expandedNameMsisdnTextView.setText(transaction.nameMsisdn);
        holder.expandedDataAmountTextView.setText(transaction.dataAmount);
        holder.expandedDateTextView.setText(transaction.date);
        holder.expandedFromTextView.setText(transaction.from);
        holder.expandedFromLabelTextView.setText(transaction.fromLabel);

        holder.expandedAvatarImageView.setImageURI(transaction.avatarUri);
        holder.collapsedAvatarImageView.setImageURI(transaction.avatarUri);

        final boolean isExpanded = items.get(position).expanded;

        // Only one of the two layouts is visible, depending on the item's expanded state
        if (isExpanded) {
            holder.expandedRootLayout.setVisibility(View.VISIBLE);
            holder.collapsedRootLayout.setVisibility(View.GONE);
        } else {
            holder.expandedRootLayout.setVisibility(View.GONE);
            holder.collapsedRootLayout.setVisibility(View.VISIBLE);
        }

        // Activated state mirrors expansion, so state-based drawables on the row can follow it.
        holder.itemView.setActivated(isExpanded);
        // The listener captures position and isExpanded as they are at this bind. After sort,
        // notifyDataSetChanged rebinds every row, so each listener is replaced with current
        // values.
        holder.itemView.setOnClickListener(
                new HistoryItemClickListener(this, isExpanded, position)
        );
    }

    /**
     * Fields are package-private so the adapter and the binding class in this package can reach
     * them; the constructor fills them through ButterKnife.bind on the inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collapsed_root_layout)
        LinearLayout collapsedRootLayout;
        @BindView(R.id.expanded_root_layout)
        LinearLayout expandedRootLayout;
        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;
        @BindView(R.id.expanded_name_msisdn_text_view)
        TextView expandedNameMsisdnTextView;
        @BindView(R.id.expanded_data_amount_text_view)
        TextView expandedDataAmountTextView;
        @BindView(R.id.expanded_from_label_text_view)
        TextView expandedFromLabelTextView;
        @BindView(R.id.expanded_from_text_view)
        TextView expandedFromTextView;
        @BindView(R.id.expanded_date_text_view)
        TextView expandedDateTextView;
        @BindView(R.id.collapsed_name_msisdn_text_view)
        TextView collapsedNameMsisdnTextView;
        @BindView(R.id.collapsed_data_amount_text_view)
        TextView collapsedDataAmountTextView;
        @BindView(R.id.expand_image_view)
        ImageView expandImage;
        @BindView(R.id.collapse_image_view)
        ImageView collapseImage;
        @BindView(R.id.expanded_avatar_image_view)
        ImageView expandedAvatarImageView;
        @BindView(R.id.collapsed_avatar_image_view)
        ImageView collapsedAvatarImageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface Listener {
        void onHistoryItemClick();
    }
}
