/*
 * Binds the single required view into an L2NoBillFragment's toolbar field as an AppToolbar. unbind
 * sets the field back to null so the fragment no longer holds the view.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import common.AppToolbar;
import common.ViewBinder.Binder;
import common.ViewBinder.Finder;

public class L2NoBillFragment$$ViewBinder<T extends L2NoBillFragment> implements Binder
{
  @Override
  public final void bind(Finder finder, Object target, KeyEvent.Callback source)
  {
    View view;
    view = (View)finder.findRequiredView(source, 0x7f0e007c, "field 'toolbar'");
    ((L2NoBillFragment) target).toolbar = (AppToolbar) finder.castView(view, 0x7f0e007c, "field 'toolbar'");
  }

  @Override
  public final void unbind(BaseFragment target)
  {
    ((L2NoBillFragment) target).toolbar = null;
  }
}
