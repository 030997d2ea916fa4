/*
 * Binds the four views of the nested PrePaidPlansBoostsViewHolder. The $ in the class name mirrors
 * the nested class's binary name, which is how ButterKnife.bind in that holder finds it. unbind
 * may run once and then drops every view.
 */
package uk.co.ee.myee.home.prepaidplans.boosts;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import common.ViewFinder;

import uk.co.ee.myee.R;

public class PrePaidPlansBoostsDelegate$PrePaidPlansBoostsViewHolder_ViewBinding implements Unbinder {

    private PrePaidPlansBoostsDelegate.PrePaidPlansBoostsViewHolder target;

    public PrePaidPlansBoostsDelegate$PrePaidPlansBoostsViewHolder_ViewBinding(PrePaidPlansBoostsDelegate.PrePaidPlansBoostsViewHolder target, View source) {
        this.target = target;

        // Each view is looked up by its layout id in source and must be of the given type; the
        // fields are package-private so this class can set them.
        target.container = ViewFinder.findRequiredViewAsType(source, R.id.boosts_card, "field 'container'", CardView.class);
        target.boostsTitle = ViewFinder.findRequiredViewAsType(source, R.id.boosts_title, "field 'boostsTitle'", TextView.class);
        target.boostsInformation = ViewFinder.findRequiredViewAsType(source, R.id.boosts_information, "field 'boostsInformation'", TextView.class);
        target.boostsLearnMoreCta = ViewFinder.findRequiredViewAsType(source, R.id.boosts_learn_more_cta, "field 'boostsLearnMoreCta'", TextView.class);
    }

    @Override
    public final void unbind() {
        PrePaidPlansBoostsDelegate.PrePaidPlansBoostsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target before the views makes a repeated call throw IllegalStateException.
        this.target = null;

        target.container = null;
        target.boostsTitle = null;
        target.boostsInformation = null;
        target.boostsLearnMoreCta = null;
    }
}
