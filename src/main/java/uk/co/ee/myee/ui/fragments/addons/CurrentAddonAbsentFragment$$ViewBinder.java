/*
 * Registers the click listener for CurrentAddonAbsentFragment's buy-add-on view, found as a
 * required view. The fragment has no bound fields, so unbind has nothing to clear.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class CurrentAddonAbsentFragment$$ViewBinder<T extends CurrentAddonAbsentFragment> implements ViewBinder.Binder {
  @Override
  public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    CurrentAddonAbsentFragment fragment = (CurrentAddonAbsentFragment) target;
    ((View) finder.findRequiredView(source, 2131624228, "method 'onBuyAddonClick'"))
        .setOnClickListener(new BuyAddonClickListener(this, fragment));
  }

  @Override
  public final void unbind(BaseFragment target) {
  }
}
