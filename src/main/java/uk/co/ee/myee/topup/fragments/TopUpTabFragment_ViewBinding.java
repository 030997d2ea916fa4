/*
 * Binds TopUpTabFragment's views by id: the constructor resolves fifteen required views from the
 * inflated source into the fragment's fields, and unbind sets the same fifteen fields back to
 * null. No click listeners are attached, so unbind has nothing else to undo. Any field added to
 * the constructor needs a matching null assignment in unbind.
 */
package uk.co.ee.myee.topup.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.CallToActionView;
import common.StateLayout;

import uk.co.ee.myee.R;

/**
 * Holds the target only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class TopUpTabFragment_ViewBinding implements Unbinder {
    private TopUpTabFragment target;

    /**
     * The source must contain every id below, with a view of the stated type;
     * findRequiredViewAsType throws for the first missing or mismatched one, and its quoted text
     * names the field in the error.
     */
    public TopUpTabFragment_ViewBinding(TopUpTabFragment target, View source) {
        this.target = target;

        target.balanceStateLayout = Utils.findRequiredViewAsType(source, R.id.balanceStateLayout, "field 'balanceStateLayout'", StateLayout.class);
        target.amountStateLayout = Utils.findRequiredViewAsType(source, R.id.amountStateLayout, "field 'amountStateLayout'", StateLayout.class);
        target.currentBalanceText = Utils.findRequiredViewAsType(source, R.id.currentBalanceText, "field 'currentBalanceText'", TextView.class);
        // The two container fields are typed as plain ViewGroup, so any layout type with these ids
        // satisfies the lookup.
        target.enterAmountContainer = Utils.findRequiredViewAsType(source, R.id.enterAmountContainer, "field 'enterAmountContainer'", ViewGroup.class);
        target.amountEditText = Utils.findRequiredViewAsType(source, R.id.amountEditText, "field 'amountEditText'", EditText.class);
        target.amountCurrencyText = Utils.findRequiredViewAsType(source, R.id.amountCurrencyText, "field 'amountCurrencyText'", TextView.class);
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
        target.ctaSelectAmount = Utils.findRequiredViewAsType(source, R.id.ctaSelectAmount, "field 'ctaSelectAmount'", CallToActionView.class);
        target.selectAmountContainer = Utils.findRequiredViewAsType(source, R.id.selectAmountContainer, "field 'selectAmountContainer'", ViewGroup.class);
        target.selectAmountLayout = Utils.findRequiredViewAsType(source, R.id.selectAmountLayout, "field 'selectAmountLayout'", LinearLayout.class);
        target.ctaEnterAmount = Utils.findRequiredViewAsType(source, R.id.ctaEnterAmount, "field 'ctaEnterAmount'", CallToActionView.class);
        target.ctaViewRecurringTopUp = Utils.findRequiredViewAsType(source, R.id.ctaViewRecurringTopUp, "field 'ctaViewRecurringTopUp'", CallToActionView.class);
        target.amountFrameLayout = Utils.findRequiredViewAsType(source, R.id.amountFrameLayout, "field 'amountFrameLayout'", FrameLayout.class);
        target.maxBalanceLayout = Utils.findRequiredViewAsType(source, R.id.maxBalanceLayout, "field 'maxBalanceLayout'", LinearLayout.class);
        target.maxLimitInfoTextView = Utils.findRequiredViewAsType(source, R.id.maxLimitInfoTextView, "field 'maxLimitInfoTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        TopUpTabFragment target = this.target;
        // A second unbind throws; this.target is nulled before the fields so the binding counts as
        // cleared from that point on.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // These nulls match the constructor's assignments one for one, which lets the
            // fragment's views be released after its view is destroyed.
            target.balanceStateLayout = null;
            target.amountStateLayout = null;
            target.currentBalanceText = null;
            target.enterAmountContainer = null;
            target.amountEditText = null;
            target.amountCurrencyText = null;
            target.continueButton = null;
            target.ctaSelectAmount = null;
            target.selectAmountContainer = null;
            target.selectAmountLayout = null;
            target.ctaEnterAmount = null;
            target.ctaViewRecurringTopUp = null;
            target.amountFrameLayout = null;
            target.maxBalanceLayout = null;
            target.maxLimitInfoTextView = null;
        }
    }
}
