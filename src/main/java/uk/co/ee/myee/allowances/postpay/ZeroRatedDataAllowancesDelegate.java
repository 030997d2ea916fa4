/*
 * Renders a DataSourcesSection as a collapsible list item. onTransact sets the section's text and
 * builds one free data row per entry into the holder's freeDataRows, and the header tap in
 * ItemHolder moves those rows into or out of the visible container. Building and showing are
 * split, so binding never expands a section; rows appear only when the user taps while collapsed.
 * The holder's activated state is the expanded flag that the toggle reads and writes.
 */
package uk.co.ee.myee.allowances.postpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import o.DataSourcesSection;
import o.getSubMenuWrapper;

import uk.co.ee.myee.R;

/**
 * Shows DataSourcesSection entries as a section that expands
 * into a list of free data rows.
 */
public final class ZeroRatedDataAllowancesDelegate extends getSubMenuWrapper {
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.aligned_right_sub_text)
        TextView addonsFreeDataInfo;
        @BindView(R.id.expandable_section_header_text)
        TextView expandableSectionHeader;
        @BindView(R.id.expandable_collapsing_section_icon)
        ImageView expandingCollapsingIcon;
        @BindView(R.id.free_data_usage_container)
        LinearLayout freeDataUsageContainer;
        /**
         * Holds the rows built by the last onTransact. They are kept here while collapsed and
         * added to freeDataUsageContainer only on expand.
         */
        List<ConstraintLayout> freeDataRows = new ArrayList<>();

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.expandable_section_header_text)
        void clickToExpandFreeDataUsageInfo() {
            if (this.itemView.isActivated()) {
                this.itemView.setActivated(false);
                this.expandingCollapsingIcon.setRotation(90.0f);
                this.freeDataUsageContainer.removeAllViews();
                return;
            }
            this.itemView.setActivated(true);
            this.expandingCollapsingIcon.setRotation(270.0f);
            for (ConstraintLayout constraintLayout : this.freeDataRows) {
                this.freeDataUsageContainer.addView(constraintLayout);
            }
        }
    }

    @Override // o.getSubMenuWrapper
    public final boolean getDefaultImpl(Object obj, int i) {
        return ((List) obj).get(i) instanceof DataSourcesSection;
    }

    @Override // o.getSubMenuWrapper
    public final void onTransact(Object obj, int i, RecyclerView.ViewHolder viewHolder, List list) {
        List list3 = (List) obj;
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        DataSourcesSection dataSourcesSection = (DataSourcesSection) list3.get(i);
        itemHolder.addonsFreeDataInfo.setText(dataSourcesSection.getDefaultImpl);
        List<DataSourcesSection.getDefaultImpl> list4 = dataSourcesSection.Cancellable;
        // Clearing first stops a recycled holder from keeping the rows of the item it showed
        // before. Rows are rebuilt only for a non-null, non-empty list.
        itemHolder.freeDataRows.clear();
        if (list4 != null && !list4.isEmpty()) {
            for (DataSourcesSection.getDefaultImpl getdefaultimpl : list4) {
                // requireNonNull turns a missing inflater service into a NullPointerException at
                // this point.
                LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(itemHolder.itemView.getContext().getSystemService("layout_inflater"));
                // Inflated with no parent, so the row stays unattached until expand adds it, and
                // its root layout attributes are not applied as layout parameters.
                ConstraintLayout constraintLayout = (ConstraintLayout) layoutInflater.inflate(R.layout.zero_rated_data_allowances_item, null);
                ((TextView) constraintLayout.findViewById(R.id.amount_of_data)).setText(getdefaultimpl.onTransact);
                ((TextView) constraintLayout.findViewById(R.id.addon_name)).setText(getdefaultimpl.Cancellable);
                itemHolder.freeDataRows.add(constraintLayout);
            }
        }
    }

    @Override // o.getSubMenuWrapper
    public final RecyclerView.ViewHolder getDefaultImpl(ViewGroup viewGroup) {
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.zero_rated_data_allowances, viewGroup, false));
    }
}
