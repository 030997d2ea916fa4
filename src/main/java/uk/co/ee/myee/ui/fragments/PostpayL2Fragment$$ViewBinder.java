/*
 * Binds and unbinds the views of a PostpayL2Fragment. Both bind overloads cast the target and hand
 * off to bindViews. bindViews runs the parent binder first, then looks up the last-bill view and
 * the restart text view by id, and puts a click listener on the last-bill view. Both unbind
 * overloads run the parent unbind before clearing the two fields this binder owns.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import core.LastBillView;
import core.ViewBinder;

public class PostpayL2Fragment$$ViewBinder<T extends PostpayL2Fragment> extends BaseAllowanceFragment$$ViewBinder {
  @Override public final void bind(ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    bindViews(finder, (T) target, source);
  }

  @Override public final void bind(ViewBinder.Finder finder, BaseAllowanceFragment target, Object source) {
    bindViews(finder, (T) target, source);
  }

  @Override public final void unbind(BaseAllowanceFragment target) {
    PostpayL2Fragment fragment = (PostpayL2Fragment) target;
    // The parent unbind runs first so inherited fields are cleared too; only the two fields
    // declared on this fragment are nulled here.
    super.unbind(fragment);
    fragment.lastBillView = null;
    fragment.txtAllowanceRestart = null;
  }

  @Override public final void unbind(BaseFragment target) {
    PostpayL2Fragment fragment = (PostpayL2Fragment) target;
    super.unbind(fragment);
    fragment.lastBillView = null;
    fragment.txtAllowanceRestart = null;
  }

  private void bindViews(ViewBinder.Finder finder, T target, Object source) {
    // The parent binder must run first so the inherited views, such as the usage widgets, are
    // bound before this fragment uses them.
    super.bind(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source, 2131624361, "field 'lastBillView' and method 'onLastBillClicked'");
    target.lastBillView = (LastBillView) finder.castView(view, 2131624361, "field 'lastBillView'");
    // The listener is built from both this binder and the target, and is attached to the same view
    // stored in lastBillView.
    view.setOnClickListener(new LastBillClickListener(this, target));
    target.txtAllowanceRestart = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624360, "field 'txtAllowanceRestart'"), 2131624360, "field 'txtAllowanceRestart'");
  }
}
