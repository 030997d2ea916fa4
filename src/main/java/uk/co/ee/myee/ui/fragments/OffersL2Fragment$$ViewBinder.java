/*
 * Binds the offers fragment's toolbar, recycler and no-offers state layout to views found by id in
 * the inflated layout, and nulls all three in unbind so the fragment stops holding views that have
 * been torn down.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import shared.AppToolbar;
import shared.ButterKnife;
import shared.RecyclerView;
import shared.StateLayout;

public class OffersL2Fragment$$ViewBinder<T extends OffersL2Fragment> implements ButterKnife.ViewBinder {
    @Override
    public final void bind(final ButterKnife.Finder finder, final Object target, final KeyEvent.Callback callback) {
        // Casts the target once; each field is then found by its id, with the field name passed
        // along, and cast to the field's own type.
        OffersL2Fragment fragment = (OffersL2Fragment) target;
        fragment.toolbar = (AppToolbar)finder.castView((View)finder.findRequiredView(callback, 2131624060, "field 'toolbar'"), 2131624060, "field 'toolbar'");
        fragment.recycler = (RecyclerView)finder.castView((View)finder.findRequiredView(callback, 2131624082, "field 'recycler'"), 2131624082, "field 'recycler'");
        fragment.rootNoOffers = (StateLayout)finder.castView((View)finder.findRequiredView(callback, 2131624316, "field 'rootNoOffers'"), 2131624316, "field 'rootNoOffers'");
    }

    @Override
    public final void unbind(final BaseFragment target) {
        // All three fields are cleared together, matching the three bound in bind.
        OffersL2Fragment fragment = (OffersL2Fragment) target;
        fragment.toolbar = null;
        fragment.recycler = null;
        fragment.rootNoOffers = null;
    }
}
