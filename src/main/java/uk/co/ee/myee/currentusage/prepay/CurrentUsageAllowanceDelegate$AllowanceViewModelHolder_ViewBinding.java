/*
 * Ties an AllowanceViewModelHolder to its row layout. The constructor finds ten views by id,
 * stores them in the holder's fields and puts a click listener on the expandable header, and
 * unbind clears the fields and takes the listener off again. The header view is also kept here
 * because it is both a field and the click source. unbind may run once; a second call throws.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Assigns every AllowanceViewModelHolder view field by id and wires the header click. unbind
 * undoes both.
 */
public class CurrentUsageAllowanceDelegate$AllowanceViewModelHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null is how a repeated unbind is detected.
     */
    private CurrentUsageAllowanceDelegate.AllowanceViewModelHolder target;
    /**
     * Kept only so unbind can take the click listener off the header.
     */
    private View headerTextView;

    public CurrentUsageAllowanceDelegate$AllowanceViewModelHolder_ViewBinding(CurrentUsageAllowanceDelegate.AllowanceViewModelHolder allowanceViewModelHolder, View view) {
        this.target = allowanceViewModelHolder;
        allowanceViewModelHolder.allowanceIcon = Utils.findRequiredViewAsType(view, R.id.allowance_type_icon, "field 'allowanceIcon'", ImageView.class);
        allowanceViewModelHolder.allowanceAmount = Utils.findRequiredViewAsType(view, R.id.allowance_amount, "field 'allowanceAmount'", TextView.class);
        allowanceViewModelHolder.allowanceUnits = Utils.findRequiredViewAsType(view, R.id.allowance_amount_units, "field 'allowanceUnits'", TextView.class);
        allowanceViewModelHolder.alignedRightHeaderText = Utils.findRequiredViewAsType(view, R.id.aligned_right_header_text, "field 'alignedRightHeaderText'", TextView.class);
        allowanceViewModelHolder.alignedRightSubText = Utils.findRequiredViewAsType(view, R.id.aligned_right_sub_text, "field 'alignedRightSubText'", TextView.class);
        allowanceViewModelHolder.percentRemainingBar = Utils.findRequiredViewAsType(view, R.id.allowance_percent_remaining_bar, "field 'percentRemainingBar'", ProgressBar.class);
        allowanceViewModelHolder.allowanceInfoExpandingSection = Utils.findRequiredViewAsType(view, R.id.allowance_info_expanding_section, "field 'allowanceInfoExpandingSection'", ConstraintLayout.class);
        // Fetched as a plain View first, so the same object can be cast into the field and also
        // given the listener; the message names both uses for the error raised when the id is
        // missing.
        View headerView = Utils.findRequiredView(view, R.id.expandable_section_header_text, "field 'expandableSectionHeaderText' and method 'clickToExpandAllowanceInfo'");
        allowanceViewModelHolder.expandableSectionHeaderText = Utils.castView(headerView, R.id.expandable_section_header_text, "field 'expandableSectionHeaderText'", TextView.class);
        this.headerTextView = headerView;
        // The listener holds the holder, so each header click calls clickToExpandAllowanceInfo on
        // it.
        headerView.setOnClickListener(new CurrentUsageAllowanceDelegate$AllowanceViewModelHolder_ViewBinding$1(allowanceViewModelHolder));
        allowanceViewModelHolder.expandableSectionContainer = Utils.findRequiredViewAsType(view, R.id.expandable_section_container, "field 'expandableSectionContainer'", LinearLayout.class);
        allowanceViewModelHolder.expandableSectionExpandIcon = Utils.findRequiredViewAsType(view, R.id.expandable_section_expand_icon, "field 'expandableSectionExpandIcon'", ImageView.class);
    }

    @Override
    public final void unbind() {
        CurrentUsageAllowanceDelegate.AllowanceViewModelHolder allowanceViewModelHolder = this.target;
        // The target is cleared first, so any later unbind goes to the throw below.
        if (allowanceViewModelHolder != null) {
            this.target = null;
            allowanceViewModelHolder.allowanceIcon = null;
            allowanceViewModelHolder.allowanceAmount = null;
            allowanceViewModelHolder.allowanceUnits = null;
            allowanceViewModelHolder.alignedRightHeaderText = null;
            allowanceViewModelHolder.alignedRightSubText = null;
            allowanceViewModelHolder.percentRemainingBar = null;
            allowanceViewModelHolder.allowanceInfoExpandingSection = null;
            allowanceViewModelHolder.expandableSectionHeaderText = null;
            allowanceViewModelHolder.expandableSectionContainer = null;
            allowanceViewModelHolder.expandableSectionExpandIcon = null;
            // Without this, a later header click would still reach clickToExpandAllowanceInfo,
            // which reads view fields that are now null and would throw a NullPointerException.
            this.headerTextView.setOnClickListener(null);
            this.headerTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
