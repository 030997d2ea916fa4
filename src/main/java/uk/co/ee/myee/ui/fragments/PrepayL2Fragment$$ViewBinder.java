/*
 * Connects a PrepayL2Fragment's view fields to the views in its layout. bind finds each required
 * view by ID in the source, casts it to the field's type and stores it on the target, then gives
 * the pack action button a click listener. unbind sets the same nine fields back to null.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

public class PrepayL2Fragment$$ViewBinder<T extends PrepayL2Fragment> implements ViewBinder.Binder {
  @Override
  public final void bind(final ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
    // The target arrives as a plain Object, so anything other than a PrepayL2Fragment fails here
    // with a ClassCastException before any view is looked up.
    PrepayL2Fragment target = (PrepayL2Fragment) object;
    View view;
    view = (View) finder.findRequiredView(source, 2131624378, "field 'currentBalanceLayout'");
    target.currentBalanceLayout = finder.castView(view, 2131624378, "field 'currentBalanceLayout'");
    view = (View) finder.findRequiredView(source, 2131624165, "field 'usageLayout'");
    target.usageLayout = finder.castView(view, 2131624165, "field 'usageLayout'");
    view = (View) finder.findRequiredView(source, 2131624382, "field 'dataAllowance'");
    target.dataAllowance = finder.castView(view, 2131624382, "field 'dataAllowance'");
    view = (View) finder.findRequiredView(source, 2131624383, "field 'callsAllowance'");
    target.callsAllowance = finder.castView(view, 2131624383, "field 'callsAllowance'");
    view = (View) finder.findRequiredView(source, 2131624384, "field 'textAllowance'");
    target.textAllowance = finder.castView(view, 2131624384, "field 'textAllowance'");
    view = (View) finder.findRequiredView(source, 2131624379, "field 'currentBalanceView'");
    target.currentBalanceView = finder.castView(view, 2131624379, "field 'currentBalanceView'");
    view = (View) finder.findRequiredView(source, 2131624360, "field 'txtAllowanceRestart'");
    target.txtAllowanceRestart = finder.castView(view, 2131624360, "field 'txtAllowanceRestart'");
    view = (View) finder.findRequiredView(source, 2131624380, "field 'txtPackMessage'");
    target.txtPackMessage = finder.castView(view, 2131624380, "field 'txtPackMessage'");
    // This description names both the field and the click handler because the one view is stored
    // as btnPackAction and is also the source of onPackActionButtonClick events.
    view = (View) finder.findRequiredView(source, 2131624381, "field 'btnPackAction' and method 'onPackActionButtonClick'");
    target.btnPackAction = finder.castView(view, 2131624381, "field 'btnPackAction'");
    // The listener is built from this binder, the bound target and the finder, so clicks are
    // routed to the fragment that was just bound.
    view.setOnClickListener(
      new PackActionClickListener(this, target, finder)
    );
  }

  @Override
  public final void unbind(BaseFragment fragment) {
    // unbind receives a BaseFragment and casts it, so it must be the same PrepayL2Fragment type
    // that bind filled in; it clears exactly the fields bind assigned.
    PrepayL2Fragment target = (PrepayL2Fragment) fragment;
    target.currentBalanceLayout = null;
    target.usageLayout = null;
    target.dataAllowance = null;
    target.callsAllowance = null;
    target.textAllowance = null;
    target.currentBalanceView = null;
    target.txtAllowanceRestart = null;
    target.txtPackMessage = null;
    target.btnPackAction = null;
  }
}
