/*
 * Fills the fragment's four bound view fields by looking each one up by id in the inflated view,
 * and unbind sets them back to null and drops the fragment reference. The id strings passed to
 * findView name the field each lookup fills.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import common.ViewBinder;
import common.StateLayout;

import uk.co.ee.myee.R;

public class PrepayCurrentUsageFragment_ViewBinding implements Unbinder {
    private PrepayCurrentUsageFragment fragment;

    public PrepayCurrentUsageFragment_ViewBinding(PrepayCurrentUsageFragment fragment, View view) {
        this.fragment = fragment;
        fragment.stateLayout = ViewBinder.findView(view, R.id.current_usage_state_layout, "field 'stateLayout'", StateLayout.class);
        fragment.usageViewItems = ViewBinder.findView(view, R.id.prepay_usage_view_items, "field 'usageViewItems'", RecyclerView.class);
        fragment.footerLayout = ViewBinder.findView(view, R.id.current_usage_footer_buttons_layout, "field 'footerLayout'", LinearLayout.class);
        fragment.selectedPackLabel = ViewBinder.findView(view, R.id.selected_pack_label, "field 'selectedPackLabel'", TextView.class);
    }

    @Override
    public final void unbind() {
        PrepayCurrentUsageFragment fragment = this.fragment;
        // The fragment reference is cleared on the first unbind, so a second call reaches this
        // throw.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.stateLayout = null;
        fragment.usageViewItems = null;
        fragment.footerLayout = null;
        fragment.selectedPackLabel = null;
    }
}
