/*
 * Forwards taps on the error screen's OK button to onOkCtaClick, which finishes that activity; the
 * debouncing base listener collapses rapid repeat taps.
 */
package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SwapSmartBenefitErrorActivity_ViewBinding$5 extends DebouncingOnClickListener {
    private SwapSmartBenefitErrorActivity target;

    SwapSmartBenefitErrorActivity_ViewBinding$5(SwapSmartBenefitErrorActivity activity) {
        super();

        target = activity;
    }

    @Override
    public void doClick(View view) {
        target.onOkCtaClick();
    }
}
