/*
 * Forwards taps on the cancel button to onCancelButtonClick, which finishes the activity; the
 * debouncing base listener collapses rapid repeat taps.
 */
package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SwapSmartBenefitActivity_ViewBinding$2 extends DebouncingOnClickListener {
    private SwapSmartBenefitActivity target;

    SwapSmartBenefitActivity_ViewBinding$2(SwapSmartBenefitActivity activity) {
        super();

        target = activity;
    }

    @Override
    public void doClick(View view) {
        target.onCancelButtonClick();
    }
}
