/*
 * Connects a PackSummaryView to the views of its inflated layout: the constructor looks up each id
 * in the source tree, stores the result in the matching public field and attaches a click listener
 * to the rollover help icon, and unbind later undoes all of it. A binding can be unbound once
 * only; the target reference doubles as the bound or cleared flag.
 */
package uk.co.ee.myee.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import o.FragmentManagerState;

import uk.co.ee.myee.R;

public class PackSummaryView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to reject a second call.
     */
    private PackSummaryView target;

    private View rolloverHelpView;

    public PackSummaryView_ViewBinding(PackSummaryView target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, quoting the field name in the message, so a layout change fails at construction
        // rather than later.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
        target.nextPackLabel = Utils.findRequiredViewAsType(source, R.id.nextPackLabel, "field 'nextPackLabel'", TextView.class);
        target.packNameText = Utils.findRequiredViewAsType(source, R.id.packNameText, "field 'packNameText'", TextView.class);
        target.packLengthText = Utils.findRequiredViewAsType(source, R.id.pack_length_text, "field 'packLengthText'", TextView.class);
        target.dataAllowanceText = Utils.findRequiredViewAsType(source, R.id.dataAllowanceText, "field 'dataAllowanceText'", TextView.class);
        target.callAllowanceText = Utils.findRequiredViewAsType(source, R.id.callAllowanceText, "field 'callAllowanceText'", TextView.class);
        target.textAllowanceText = Utils.findRequiredViewAsType(source, R.id.textAllowanceText, "field 'textAllowanceText'", TextView.class);
        // The divider fields are plain View, so only presence is checked, not type.
        target.nextPackStartDivider = Utils.findRequiredView(source, R.id.next_pack_start_divider, "field 'nextPackStartDivider'");
        target.nextPackStartText = Utils.findRequiredViewAsType(source, R.id.nextPackStartText, "field 'nextPackStartText'", TextView.class);
        target.preloadedInfoTextView = Utils.findRequiredViewAsType(source, R.id.preloadedInfoTextView, "field 'preloadedInfoTextView'", TextView.class);
        target.npExpiryInfoTextView = Utils.findRequiredViewAsType(source, R.id.npExpiryInfoTextView, "field 'npExpiryInfoTextView'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        // One lookup serves both the field and the click handler, so the error text names both
        // members that depend on this id.
        view = Utils.findRequiredView(source, R.id.rollover_help_icon, "field 'rolloverHelpImage' and method 'onRolloverHelpClick'");
        target.rolloverHelpImage = Utils.castView(view, R.id.rollover_help_icon, "field 'rolloverHelpImage'", ImageView.class);
        // Kept so that unbind can detach the listener from this same view.
        rolloverHelpView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap makes one call to onRolloverHelpClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRolloverHelpClick();
            }
        });
        target.rolloverInfoText = Utils.findRequiredViewAsType(source, R.id.rollover_info_text, "field 'rolloverInfoText'", TextView.class);
        target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardIcon'", ImageView.class);
        target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", TextView.class);
        target.roamingCtaTextView = Utils.findRequiredViewAsType(source, R.id.roamingCtaTextView, "field 'roamingCtaTextView'", FragmentManagerState.class);
    }

    @Override
    public final void unbind() {
        // Clearing this.target before the fields means a repeated unbind hits the check above and
        // throws instead of running again.
        PackSummaryView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLayout = null;
        target.nextPackLabel = null;
        target.packNameText = null;
        target.packLengthText = null;
        target.dataAllowanceText = null;
        target.callAllowanceText = null;
        target.textAllowanceText = null;
        target.nextPackStartDivider = null;
        target.nextPackStartText = null;
        target.preloadedInfoTextView = null;
        target.npExpiryInfoTextView = null;
        target.divider = null;
        target.rolloverHelpImage = null;
        target.rolloverInfoText = null;
        target.cardIcon = null;
        target.cardInfo = null;
        target.roamingCtaTextView = null;

        // The listener is removed through the saved view because target.rolloverHelpImage was
        // nulled just above; this also drops the listener that calls back into the target.
        rolloverHelpView.setOnClickListener(null);
        rolloverHelpView = null;
    }
}
