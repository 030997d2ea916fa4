/*
 * Acts as one delegate of a RecyclerView list. getDefaultImpl(Object, int) claims positions
 * holding a TitledProgressRow, getDefaultImpl(ViewGroup) inflates a row holder, and onTransact
 * fills that holder from the item at the same position. The items list is passed as a plain Object
 * and cast to List on each call.
 */
package uk.co.ee.myee.allowances.postpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import o.TitledProgressRow;
import o.getSubMenuWrapper;
import o.onFragmentSaveInstanceState;

import uk.co.ee.myee.R;

/**
 * Shows TitledProgressRow entries of the allowances list as a title, a subtitle and an
 * optional progress bar.
 */
public final class DataGiftingDelegate extends getSubMenuWrapper {
    /**
     * Binds its three views in the constructor, so they are ready before any onTransact call.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_subtitle)
        TextView extraTextView;
        @BindView(R.id.data_progress)
        onFragmentSaveInstanceState progressBar;
        @BindView(R.id.txt_title)
        TextView titleTextView;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override // o.getSubMenuWrapper
    public final boolean getDefaultImpl(Object obj, int i) {
        // An out-of-range index makes List.get throw rather than return false.
        return ((List) obj).get(i) instanceof TitledProgressRow;
    }

    @Override // o.getSubMenuWrapper
    public final void onTransact(Object obj, int i, RecyclerView.ViewHolder viewHolder, List list) {
        List list2 = (List) obj;
        // The cast holds only when the holder came from this delegate's getDefaultImpl(ViewGroup).
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        TitledProgressRow titledProgressRow = (TitledProgressRow) list2.get(i);
        itemHolder.titleTextView.setText(titledProgressRow.getDefaultImpl);
        itemHolder.extraTextView.setText(titledProgressRow.onTransact);
        // Zero means no bar. Holders are recycled, so the other branch must
        // set View.VISIBLE again rather than assume the bar is still shown.
        if (titledProgressRow.cancel == 0) {
            itemHolder.progressBar.setVisibility(View.GONE);
            return;
        }
        itemHolder.progressBar.setVisibility(View.VISIBLE);
        // Background and progress are set on every visible bind, so a recycled holder never keeps
        // the previous row's value.
        itemHolder.progressBar.setBackgroundResourceId(R.drawable.progress_bar_post_allowance_background);
        itemHolder.progressBar.setProgress(titledProgressRow.cancel);
    }

    @Override // o.getSubMenuWrapper
    public final RecyclerView.ViewHolder getDefaultImpl(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_data_gifting_allowances, viewGroup, false));
    }
}
