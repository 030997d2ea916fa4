/*
 * Binds PrepayUsagePackHeader items as the header rows of the usage list. getDefaultImpl inflates
 * the header layout through the activity's inflater, and onTransact sets the pack title and
 * details and decides whether taps on the details line reach the listener. A single
 * DataRolloverHelpClickListener, built in the constructor, is shared by every header.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import o.DataRolloverHelpClickListener;
import o.PrepayUsagePackHeader;
import o.PrepayUsageRow;
import o.internalRemoveGroup;

import uk.co.ee.myee.R;

/**
 * Row delegate for the pack header. It takes PrepayUsagePackHeader items and shows a title and
 * a details line.
 */
final class CurrentUsageHeaderDelegate extends internalRemoveGroup {
    private LayoutInflater layoutInflater;
    private View.OnClickListener clickListener;

    /**
     * Items must be PrepayUsageRow, because the cast throws for any other type before the type
     * test.
     */
    @Override
    public final boolean cancel(Object obj, List list) {
        return ((PrepayUsageRow) obj) instanceof PrepayUsagePackHeader;
    }

    @Override
    public final void onTransact(Object obj, RecyclerView.ViewHolder viewHolder, List list) {
        PrepayUsagePackHeader header = (PrepayUsagePackHeader) obj;
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.packTitle.setText(header.getDefaultImpl);
        headerViewHolder.packDetails.setText(header.Cancellable);
        // setOnClickListener also makes the view clickable. The else branch removes the listener
        // and resets clickable, because a recycled holder may still carry both from an earlier
        // header.
        if (header.onTransact) {
            headerViewHolder.packDetails.setOnClickListener(this.clickListener);
        } else {
            headerViewHolder.packDetails.setOnClickListener(null);
            headerViewHolder.packDetails.setClickable(false);
        }
    }

    CurrentUsageHeaderDelegate(Activity activity) {
        this.layoutInflater = activity.getLayoutInflater();
        this.clickListener = new DataRolloverHelpClickListener(activity);
    }

    @Override
    public final RecyclerView.ViewHolder getDefaultImpl(ViewGroup viewGroup) {
        // Not attached to the parent; the RecyclerView attaches it.
        return new HeaderViewHolder(this.layoutInflater.inflate(R.layout.item_current_usage_header, viewGroup, false));
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pack_details)
        TextView packDetails;
        @BindView(R.id.pack_title)
        TextView packTitle;

        HeaderViewHolder(View view) {
            super(view);
            // Fills packTitle and packDetails through the generated binding.
            ButterKnife.bind(this, view);
        }
    }
}
