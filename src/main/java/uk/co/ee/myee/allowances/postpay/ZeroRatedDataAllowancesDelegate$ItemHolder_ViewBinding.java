/*
 * Binds the zero-rated data section holder's right-aligned text, expand icon, row container and
 * header into its fields, and makes taps on the header call clickToExpandFreeDataUsageInfo through
 * a debouncing listener. unbind nulls the four fields and the target, detaches the header
 * listener, and throws if called a second time.
 */
package uk.co.ee.myee.allowances.postpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

public class ZeroRatedDataAllowancesDelegate$ItemHolder_ViewBinding implements Unbinder {
    private ZeroRatedDataAllowancesDelegate.ItemHolder target;
    /**
     * Kept so unbind can clear the header's click listener, which captures the holder.
     */
    private View sectionHeaderView;

    public ZeroRatedDataAllowancesDelegate$ItemHolder_ViewBinding(final ZeroRatedDataAllowancesDelegate.ItemHolder itemHolder, View view) {
        this.target = itemHolder;
        itemHolder.addonsFreeDataInfo = Utils.findRequiredViewAsType(view, R.id.aligned_right_sub_text, "field 'addonsFreeDataInfo'", TextView.class);
        itemHolder.expandingCollapsingIcon = Utils.findRequiredViewAsType(view, R.id.expandable_collapsing_section_icon, "field 'expandingCollapsingIcon'", ImageView.class);
        itemHolder.freeDataUsageContainer = Utils.findRequiredViewAsType(view, R.id.free_data_usage_container, "field 'freeDataUsageContainer'", LinearLayout.class);
        // The header is looked up as a plain View first, so the same reference can take the
        // listener and be kept for unbind. The cast only checks that it is a TextView.
        View headerView = Utils.findRequiredView(view, R.id.expandable_section_header_text, "field 'expandableSectionHeader' and method 'clickToExpandFreeDataUsageInfo'");
        itemHolder.expandableSectionHeader = Utils.castView(headerView, R.id.expandable_section_header_text, "field 'expandableSectionHeader'", TextView.class);
        this.sectionHeaderView = headerView;
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                // Tapping toggles the section through the holder's own method, so the expand state
                // lives in the holder's item view, not in this binding.
                itemHolder.clickToExpandFreeDataUsageInfo();
            }
        });
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ZeroRatedDataAllowancesDelegate.ItemHolder itemHolder = this.target;
        if (itemHolder != null) {
            // Nulling the target first is what makes a repeated unbind reach the exception.
            this.target = null;
            itemHolder.addonsFreeDataInfo = null;
            itemHolder.expandingCollapsingIcon = null;
            itemHolder.freeDataUsageContainer = null;
            itemHolder.expandableSectionHeader = null;
            this.sectionHeaderView.setOnClickListener(null);
            this.sectionHeaderView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
