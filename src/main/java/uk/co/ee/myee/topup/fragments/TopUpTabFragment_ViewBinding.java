package uk.co.ee.myee.topup.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import common.CallToActionView;
import common.StateLayout;

import o.Cancellable;

import uk.co.ee.myee.R;

/**
 * Binds fifteen views of TopUpTabFragment by id. It sets no click listeners, so unbinding only has
 * to null the fields.
 */
public class TopUpTabFragment_ViewBinding implements Unbinder {
    private TopUpTabFragment target;

    /**
     * Each description string names the field, so a lookup failure points at the view that is
     * missing from the layout.
     */
    public TopUpTabFragment_ViewBinding(TopUpTabFragment target, View source) {
        this.target = target;

        target.balanceStateLayout = Cancellable.getDefaultImpl(source, R.id.balanceStateLayout, "field 'balanceStateLayout'", StateLayout.class);
        target.amountStateLayout = Cancellable.getDefaultImpl(source, R.id.amountStateLayout, "field 'amountStateLayout'", StateLayout.class);
        target.currentBalanceText = Cancellable.getDefaultImpl(source, R.id.currentBalanceText, "field 'currentBalanceText'", TextView.class);
        target.enterAmountContainer = Cancellable.getDefaultImpl(source, R.id.enterAmountContainer, "field 'enterAmountContainer'", ViewGroup.class);
        target.amountEditText = Cancellable.getDefaultImpl(source, R.id.amountEditText, "field 'amountEditText'", EditText.class);
        target.amountCurrencyText = Cancellable.getDefaultImpl(source, R.id.amountCurrencyText, "field 'amountCurrencyText'", TextView.class);
        target.continueButton = Cancellable.getDefaultImpl(source, R.id.continueButton, "field 'continueButton'", Button.class);
        target.ctaSelectAmount = Cancellable.getDefaultImpl(source, R.id.ctaSelectAmount, "field 'ctaSelectAmount'", CallToActionView.class);
        target.selectAmountContainer = Cancellable.getDefaultImpl(source, R.id.selectAmountContainer, "field 'selectAmountContainer'", ViewGroup.class);
        target.selectAmountLayout = Cancellable.getDefaultImpl(source, R.id.selectAmountLayout, "field 'selectAmountLayout'", LinearLayout.class);
        target.ctaEnterAmount = Cancellable.getDefaultImpl(source, R.id.ctaEnterAmount, "field 'ctaEnterAmount'", CallToActionView.class);
        target.ctaViewRecurringTopUp = Cancellable.getDefaultImpl(source, R.id.ctaViewRecurringTopUp, "field 'ctaViewRecurringTopUp'", CallToActionView.class);
        target.amountFrameLayout = Cancellable.getDefaultImpl(source, R.id.amountFrameLayout, "field 'amountFrameLayout'", FrameLayout.class);
        target.maxBalanceLayout = Cancellable.getDefaultImpl(source, R.id.maxBalanceLayout, "field 'maxBalanceLayout'", LinearLayout.class);
        target.maxLimitInfoTextView = Cancellable.getDefaultImpl(source, R.id.maxLimitInfoTextView, "field 'maxLimitInfoTextView'", TextView.class);
    }

    @Override
    public final void unbind() {
        TopUpTabFragment target = this.target;
        // A second call throws an exception instead of unbinding again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so any further call fails the check above.
            this.target = null;

            // This list must match the fields assigned in the constructor. A field left out here
            // keeps its view referenced after the view is destroyed.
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
