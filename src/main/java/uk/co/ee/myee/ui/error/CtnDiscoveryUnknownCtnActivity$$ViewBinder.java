/*
 * Attaches a click listener to the one required view of the unknown-number screen. No fields are
 * bound, so unbind has nothing to clear.
 */
package uk.co.ee.myee.ui.error;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class CtnDiscoveryUnknownCtnActivity$$ViewBinder<T extends CtnDiscoveryUnknownCtnActivity> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    CtnDiscoveryUnknownCtnActivity activity = (CtnDiscoveryUnknownCtnActivity) target;
    View view;
    view = finder.findRequiredView(source, 2131624095, "method 'enterNumberButtonClick'");
    view.setOnClickListener(new EnterNumberButtonClickListener(this, activity));
  }

  /**
   * Left empty because bind stores no view references on the activity.
   */
  @Override public final void unbind(BaseFragment fragment) {
  }
}
