/*
 * Binds and clears the six view fields of PrePaidPlansBalanceViewHolder; ButterKnife.bind in that
 * holder resolves to this class through its _ViewBinding name. The constructor looks up each view
 * by id in source and assigns it, and unbind releases them once.
 */
package uk.co.ee.myee.home.prepaidplans.balance;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import common.ProgressView;
import common.ViewFinder;

import uk.co.ee.myee.R;

public class PrePaidPlansBalanceViewHolder_ViewBinding implements Unbinder {

    private PrePaidPlansBalanceViewHolder target;

    public PrePaidPlansBalanceViewHolder_ViewBinding(PrePaidPlansBalanceViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and typed, and the quoted text names the field; the holder's
        // fields must stay non-private in this package for these assignments to compile.
        target.balanceTitle = ViewFinder.findRequiredViewAsType(source, R.id.balance_title, "field 'balanceTitle'", TextView.class);
        target.balanceInfo = ViewFinder.findRequiredViewAsType(source, R.id.balance_info, "field 'balanceInfo'", TextView.class);
        target.topUpCta = ViewFinder.findRequiredViewAsType(source, R.id.topUpCta, "field 'topUpCta'", TextView.class);
        target.balance = ViewFinder.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.balance_loading_progress_bar, "field 'progressBar'", ProgressView.class);
        target.container = ViewFinder.findRequiredViewAsType(source, R.id.balance_card, "field 'container'", CardView.class);
    }

    @Override
    public final void unbind() {
        PrePaidPlansBalanceViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared first, so a second unbind finds null and throws instead of running
        // twice.
        this.target = null;

        target.balanceTitle = null;
        target.balanceInfo = null;
        target.topUpCta = null;
        target.balance = null;
        target.progressBar = null;
        target.container = null;
    }
}
