/*
 * Binds a pack-and-add-ons tab fragment to its inflated layout. The constructor looks up each
 * required view by resource id, stores it in the matching fragment field and wires the roaming
 * button's click to the fragment's handler. unbind reverses all of this by nulling every bound
 * field and detaching that click listener. A binding object can be unbound only once, because
 * unbind clears its own target reference before anything else.
 */
package uk.co.ee.myee.bottomtabs.prepay.packandaddons;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import common.StateLayout;
import common.ViewClickListener;
import common.ViewLookup;

import uk.co.ee.myee.R;

public class PackAndAddonsBottomTabFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; a null value means unbind has already run, and
     * unbind checks for that.
     */
    private PackAndAddonsBottomTabFragment target;

    /**
     * The roaming button is kept here rather than on the fragment, only so that unbind can later
     * remove its click listener.
     */
    private View viewRoamingButton;

    public PackAndAddonsBottomTabFragment_ViewBinding(final PackAndAddonsBottomTabFragment target, View source) {
        this.target = target;

        // Each lookup pairs a layout id with the fragment field it fills and the view class
        // expected there; the quoted label names that field for the lookup.
        target.packTitle = ViewLookup.requireViewAsType(source, R.id.current_pack_title_label, "field 'packTitle'", TextView.class);
        target.currentPackName = ViewLookup.requireViewAsType(source, R.id.current_pack_name, "field 'currentPackName'", TextView.class);
        target.currentPackDaysLeft = ViewLookup.requireViewAsType(source, R.id.current_pack_left_days, "field 'currentPackDaysLeft'", TextView.class);
        target.nextPackTitle = ViewLookup.requireViewAsType(source, R.id.next_pack_title, "field 'nextPackTitle'", TextView.class);
        target.nextPackName = ViewLookup.requireViewAsType(source, R.id.next_pack_name, "field 'nextPackName'", TextView.class);
        target.nextPackDuration = ViewLookup.requireViewAsType(source, R.id.next_pack_duration, "field 'nextPackDuration'", TextView.class);
        target.nextPackCost = ViewLookup.requireViewAsType(source, R.id.next_pack_cost, "field 'nextPackCost'", TextView.class);
        target.packMessage = ViewLookup.requireViewAsType(source, R.id.pack_message, "field 'packMessage'", TextView.class);
        target.packActionButton = ViewLookup.requireViewAsType(source, R.id.btn_packs_yellow, "field 'packActionButton'", Button.class);
        target.addOnsTitle = ViewLookup.requireViewAsType(source, R.id.add_ons_title, "field 'addOnsTitle'", TextView.class);
        target.addOnsInfoMessage = ViewLookup.requireViewAsType(source, R.id.add_ons_info_message, "field 'addOnsInfoMessage'", TextView.class);
        target.noOfAddOns = ViewLookup.requireViewAsType(source, R.id.txt_no_of_addons, "field 'noOfAddOns'", TextView.class);
        target.viewAddOnsButton = ViewLookup.requireViewAsType(source, R.id.view_add_ons, "field 'viewAddOnsButton'", Button.class);
        target.addOnsLabel = ViewLookup.requireViewAsType(source, R.id.txt_no_of_addons_label, "field 'addOnsLabel'", TextView.class);
        target.addOnsButton = ViewLookup.requireViewAsType(source, R.id.btn_addons_yellow, "field 'addOnsButton'", Button.class);
        target.addOnsStateLayout = ViewLookup.requireViewAsType(source, R.id.addons_layout, "field 'addOnsStateLayout'", StateLayout.class);
        target.packLayout = ViewLookup.requireViewAsType(source, R.id.packLayout, "field 'packLayout'", ConstraintLayout.class);
        target.packsStateLayout = ViewLookup.requireViewAsType(source, R.id.packs_state_layout, "field 'packsStateLayout'", StateLayout.class);
        // Fetched as a plain View because only its click is needed; the label names the fragment
        // method the click is routed to.
        viewRoamingButton = ViewLookup.requireView(source, R.id.roamingButton, "method 'onRoamingButtonClicked'");
        viewRoamingButton.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClicked(View view) {
                // Uses the target passed to the constructor, not this.target, so clearing the
                // field in unbind does not affect it; unbind removes the listener instead.
                target.onRoamingButtonClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        PackAndAddonsBottomTabFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the once-only check above holds even for later calls.
        this.target = null;

        target.packTitle = null;
        target.currentPackName = null;
        target.currentPackDaysLeft = null;
        target.nextPackTitle = null;
        target.nextPackName = null;
        target.nextPackDuration = null;
        target.nextPackCost = null;
        target.packMessage = null;
        target.packActionButton = null;
        target.addOnsTitle = null;
        target.addOnsInfoMessage = null;
        target.noOfAddOns = null;
        target.viewAddOnsButton = null;
        target.addOnsLabel = null;
        target.addOnsButton = null;
        target.addOnsStateLayout = null;
        target.packLayout = null;
        target.packsStateLayout = null;
        // Removing the listener drops the button's reference to the anonymous listener, which
        // captures the fragment.
        viewRoamingButton.setOnClickListener(null);
        viewRoamingButton = null;
    }
}
