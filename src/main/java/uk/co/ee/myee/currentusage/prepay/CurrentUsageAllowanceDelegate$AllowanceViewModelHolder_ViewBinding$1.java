/*
 * Click listener that the holder binding puts on the expandable header. DebouncingOnClickListener
 * drops rapid repeat clicks and passes the rest through doClick to the holder's
 * clickToExpandAllowanceInfo, which toggles expansion.
 */
package uk.co.ee.myee.currentusage.prepay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CurrentUsageAllowanceDelegate$AllowanceViewModelHolder_ViewBinding$1 extends DebouncingOnClickListener {
    private CurrentUsageAllowanceDelegate.AllowanceViewModelHolder target;

    CurrentUsageAllowanceDelegate$AllowanceViewModelHolder_ViewBinding$1(CurrentUsageAllowanceDelegate.AllowanceViewModelHolder allowanceViewModelHolder) {
        this.target = allowanceViewModelHolder;
    }

    @Override
    public final void doClick(View view) {
        this.target.clickToExpandAllowanceInfo();
    }
}
