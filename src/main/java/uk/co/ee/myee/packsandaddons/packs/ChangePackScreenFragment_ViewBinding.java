/*
 * Fills ChangePackScreenFragment's view fields from a source view when constructed, and attaches
 * the get-pack button's click handler. The button view is kept separately, so unbind can remove
 * the listener as well as null every field. Unbind may run only once; the fragment reference
 * doubles as the marker that the binding is still live.
 */
package uk.co.ee.myee.packsandaddons.packs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import shared.ViewUtils;

import uk.co.ee.myee.R;

public class ChangePackScreenFragment_ViewBinding implements Unbinder {
    private ChangePackScreenFragment fragment;
    /**
     * Kept so unbind can detach the click listener after the fragment's getPackButton field has
     * been cleared.
     */
    private View getPackButtonView;

    public ChangePackScreenFragment_ViewBinding(final ChangePackScreenFragment target, View source) {
        this.fragment = target;
        target.packTitleTextView = ViewUtils.findRequiredViewAsType(source, R.id.pack_title_text_view, "field 'packTitleTextView'", TextView.class);
        target.allowancesContainer = ViewUtils.findRequiredViewAsType(source, R.id.allowances_container, "field 'allowancesContainer'", LinearLayout.class);
        target.packLengthText = ViewUtils.findRequiredViewAsType(source, R.id.pack_length_text_view, "field 'packLengthText'", TextView.class);
        target.packTotal = ViewUtils.findRequiredViewAsType(source, R.id.pack_total_text_view, "field 'packTotal'", TextView.class);
        target.packTotalTitle = ViewUtils.findRequiredViewAsType(source, R.id.pack_total_title_text_view, "field 'packTotalTitle'", TextView.class);
        target.boostsRolloverWarningTextView = ViewUtils.findRequiredViewAsType(source, R.id.boosts_rollover_warning_text_view, "field 'boostsRolloverWarningTextView'", TextView.class);
        target.boostsRolloverSuggestionTextView = ViewUtils.findRequiredViewAsType(source, R.id.boosts_rollover_suggestion_text_view, "field 'boostsRolloverSuggestionTextView'", TextView.class);
        target.boostsExhaustedImageView = ViewUtils.findRequiredViewAsType(source, R.id.boosts_exhausted_image_view, "field 'boostsExhaustedImageView'", ImageView.class);
        target.rolloverDataExhaustedImageView = ViewUtils.findRequiredViewAsType(source, R.id.rollover_data_exhausted_image_view, "field 'rolloverDataExhaustedImageView'", ImageView.class);
        target.boostsRolloverWarningLayout = ViewUtils.findRequiredViewAsType(source, R.id.boosts_rollover_warning_layout_group, "field 'boostsRolloverWarningLayout'", Group.class);
        // The button is looked up as a plain view first, so the same view can be cast into the
        // field and also given the click listener.
        View source1 = ViewUtils.findRequiredView(source, R.id.get_pack_button, "field 'getPackButton' and method 'onGetPackButtonClick'");
        target.getPackButton = ViewUtils.castView(source1, R.id.get_pack_button, "field 'getPackButton'", Button.class);
        this.getPackButtonView = source1;
        // Clicks are forwarded through ChangePackScreenFragment_ViewBinding$2 to the fragment's
        // onGetPackButtonClick.
        source1.setOnClickListener(new ChangePackScreenFragment_ViewBinding$2(target));
        target.creditInfoTextView = ViewUtils.findRequiredViewAsType(source, R.id.credit_info_text_view, "field 'creditInfoTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        ChangePackScreenFragment target = this.fragment;
        // Calling unbind twice throws, since the first call nulls fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.fragment = null;
            target.packTitleTextView = null;
            target.allowancesContainer = null;
            target.packLengthText = null;
            target.packTotal = null;
            target.packTotalTitle = null;
            target.boostsRolloverWarningTextView = null;
            target.boostsRolloverSuggestionTextView = null;
            target.boostsExhaustedImageView = null;
            target.rolloverDataExhaustedImageView = null;
            target.boostsRolloverWarningLayout = null;
            target.getPackButton = null;
            target.creditInfoTextView = null;

            // Removing the listener drops the view's reference to it, and through it to the
            // fragment.
            this.getPackButtonView.setOnClickListener((View.OnClickListener) null);
            this.getPackButtonView = null;
        }
    }
}
