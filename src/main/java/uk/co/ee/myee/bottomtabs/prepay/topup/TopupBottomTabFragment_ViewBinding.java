/*
 * Binds the top-up tab fragment's fields to the views of its layout: each lookup names a resource
 * id, a field label and the expected class. unbind clears every one of those fields again. No
 * click handlers are attached here, and unbind may be called only once per binding object.
 */
package uk.co.ee.myee.bottomtabs.prepay.topup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import o.makeFragmentName;
import common.ViewLookup;

import uk.co.ee.myee.R;

public class TopupBottomTabFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; it stays non-null until unbind, which uses it as its once-only guard.
     */
    private TopupBottomTabFragment target;

    /**
     * Despite its name, source is the fragment being filled, while view is the layout root the
     * lookups search.
     */
    public TopupBottomTabFragment_ViewBinding(TopupBottomTabFragment source, View view) {
        this.target = source;

        source.recurringTopUpHeader = ViewLookup.findRequiredViewAsType(view, R.id.recurring_top_up_header, "field 'recurringTopUpHeader'", TextView.class);
        source.recurringTopUpText = ViewLookup.findRequiredViewAsType(view, R.id.recurring_top_up_text, "field 'recurringTopUpText'", TextView.class);
        source.ctaRecurringTopUp = ViewLookup.findRequiredViewAsType(view, R.id.btn_recurring_top_up, "field 'ctaRecurringTopUp'", Button.class);
        source.currentBalance = ViewLookup.findRequiredViewAsType(view, R.id.current_balance, "field 'currentBalance'", TextView.class);
        source.lastTopUpDate = ViewLookup.findRequiredViewAsType(view, R.id.last_top_up_date, "field 'lastTopUpDate'", TextView.class);
        source.ctaTopup = ViewLookup.findRequiredViewAsType(view, R.id.btn_top_up, "field 'ctaTopup'", Button.class);
        source.topupSection = ViewLookup.findRequiredViewAsType(view, R.id.topup_section, "field 'topupSection'", ViewGroup.class);
        source.mainContainer = ViewLookup.findRequiredViewAsType(view, R.id.container, "field 'mainContainer'", makeFragmentName.class);
        source.balanceSection = ViewLookup.findRequiredViewAsType(view, R.id.balance_section, "field 'balanceSection'", ViewGroup.class);
        // The divider is bound without a type check, since its field is a plain View.
        source.divider = ViewLookup.findRequiredView(view, R.id.divider, "field 'divider'");
    }

    @Override
    public final void unbind() {
        TopupBottomTabFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind finds null and throws rather than clearing the fields
        // again.
        this.target = null;

        target.recurringTopUpHeader = null;
        target.recurringTopUpText = null;
        target.ctaRecurringTopUp = null;
        target.currentBalance = null;
        target.lastTopUpDate = null;
        target.ctaTopup = null;
        target.topupSection = null;
        target.mainContainer = null;
        target.balanceSection = null;
        target.divider = null;
    }

}
