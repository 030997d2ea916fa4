/*
 * Binds the fragment's user list field to the RecyclerView found by its id in the inflated view
 * during bind, and sets that field back to null in unbind so the fragment no longer holds the
 * view.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import shared.ButterKnife;
import shared.RecyclerView;

public class MultiCtnPlanChargeFragment$$ViewBinder<T extends MultiCtnPlanChargeFragment> implements ButterKnife.ViewBinder {
    @Override
    public final void bind(final ButterKnife.Finder finder, final Object target, final KeyEvent.Callback callback) {
        ((MultiCtnPlanChargeFragment) target).usersList = (RecyclerView)finder.castView((View)finder.findRequiredView(callback, 2131624292, "field 'usersList'"), 2131624292, "field 'usersList'");
    }

    @Override
    public final void unbind(final BaseFragment target) {
        ((MultiCtnPlanChargeFragment) target).usersList = null;
    }
}
