/*
 * Finds the icon, volume and status views and the top divider inside one inflated allowance row
 * and stores them on the row wrapper; unbind sets them back to null.
 */
package uk.co.ee.myee.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

import uk.co.ee.myee.R;

public class BoostAllowancesAdapter$AllowanceViewWrapper$$ViewBinder<T extends BoostAllowancesAdapter.AllowanceViewWrapper> implements ButterKnife.ViewBinder<T> {
    @Override
    public final void unbind(T target) {
      target.icon = null;
      target.volume = null;
      target.status = null;
      target.topDivider = null;
    }

    @Override
    public final void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with a message naming the field if the row layout lacks this id.
      view = finder.findRequiredView(source, R.id.boost_bar_allowance_icon, "field 'icon'");
      target.icon = finder.castView(view, R.id.boost_bar_allowance_icon, "field 'icon'");
      view = finder.findRequiredView(source, R.id.boost_bar_allowance_volume, "field 'volume'");
      target.volume = finder.castView(view, R.id.boost_bar_allowance_volume, "field 'volume'");
      view = finder.findRequiredView(source, R.id.boost_bar_allowance_status, "field 'status'");
      target.status = finder.castView(view, R.id.boost_bar_allowance_status, "field 'status'");
      view = finder.findRequiredView(source, R.id.boosts_allowances_top_divider, "field 'topDivider'");
      // The divider field is a plain View, so the found view is stored without castView.
      target.topDivider = view;
    }
}
