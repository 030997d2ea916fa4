/*
 * Ties an AllowanceInfoView to the children of its inflated layout. The constructor looks up six
 * views by id and writes them into the view's package-private fields, and unbind sets those fields
 * back to null. The target reference is the only state, and it decides whether unbind may still
 * run.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;

/**
 * Assigns each AllowanceInfoView field from the view by its id. unbind clears them again.
 */
public class CurrentUsageAllowanceDelegate$AllowanceInfoView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private CurrentUsageAllowanceDelegate.AllowanceInfoView target;

    public CurrentUsageAllowanceDelegate$AllowanceInfoView_ViewBinding(CurrentUsageAllowanceDelegate.AllowanceInfoView allowanceInfoView, View view) {
        this.target = allowanceInfoView;
        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        allowanceInfoView.headerText = Utils.findRequiredViewAsType(view, R.id.allowance_info_header, "field 'headerText'", TextView.class);
        allowanceInfoView.subText = Utils.findRequiredViewAsType(view, R.id.allowance_info_subtitle, "field 'subText'", TextView.class);
        allowanceInfoView.footerText = Utils.findRequiredViewAsType(view, R.id.allowance_info_footer, "field 'footerText'", TextView.class);
        allowanceInfoView.rightAlignText = Utils.findRequiredViewAsType(view, R.id.allowance_info_align_right_text, "field 'rightAlignText'", TextView.class);
        allowanceInfoView.icon = Utils.findRequiredViewAsType(view, R.id.allowance_info_type_icon, "field 'icon'", ImageView.class);
        // The rule is held as a plain View, so no type cast is needed here.
        allowanceInfoView.ruleSeparator = Utils.findRequiredView(view, R.id.allowance_info_horizontal_rule, "field 'ruleSeparator'");
    }

    @Override
    public final void unbind() {
        CurrentUsageAllowanceDelegate.AllowanceInfoView allowanceInfoView = this.target;
        if (allowanceInfoView != null) {
            this.target = null;
            allowanceInfoView.headerText = null;
            allowanceInfoView.subText = null;
            allowanceInfoView.footerText = null;
            allowanceInfoView.rightAlignText = null;
            allowanceInfoView.icon = null;
            allowanceInfoView.ruleSeparator = null;
            return;
        }
        // A second unbind on the same binding ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
