/*
 * Forwards taps on the swap button to the activity's onSwapButtonClick, through the debouncing
 * base listener so rapid repeat taps are collapsed.
 */
package uk.co.ee.myee.smartbenefits.swapsmartbenefit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SwapSmartBenefitActivity_ViewBinding$1 extends DebouncingOnClickListener {
    private SwapSmartBenefitActivity target;

    SwapSmartBenefitActivity_ViewBinding$1(SwapSmartBenefitActivity activity) {
        super();

        target = activity;
    }

    @Override
    public void doClick(View view) {
        target.onSwapButtonClick();
    }
}
