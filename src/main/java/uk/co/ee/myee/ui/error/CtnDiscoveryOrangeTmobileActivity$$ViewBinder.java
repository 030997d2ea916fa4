/*
 * Connects the network-specific error activity to its views. bind looks up four required views by
 * id, stores each one in the matching activity field, and attaches click listeners to two of them;
 * unbind clears the four fields again. The activity's onCreate writes text into all four views, so
 * bind has to run before it.
 */
package uk.co.ee.myee.ui.error;

import android.view.KeyEvent;
import android.view.View;

import common.ViewBinder;

import uk.co.ee.myee.ui.fragments.BaseFragment;

public class CtnDiscoveryOrangeTmobileActivity$$ViewBinder<T extends CtnDiscoveryOrangeTmobileActivity> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, Object target, KeyEvent.Callback source) {
    CtnDiscoveryOrangeTmobileActivity activity = (CtnDiscoveryOrangeTmobileActivity) target;
    View view;
    view = finder.findRequiredView(source, 2131624090, "field 'headerTextView'");
    activity.headerTextView = finder.castView(view, 2131624090, "field 'headerTextView'");
    view = finder.findRequiredView(source, 2131624091, "field 'info1TextView'");
    activity.info1TextView = finder.castView(view, 2131624091, "field 'info1TextView'");
    // The same view is both a stored field and a click target, so the listener goes on the view
    // just cast rather than on a second lookup.
    view = finder.findRequiredView(source, 2131624093, "field 'ctaTextView' and method 'enterNumberClicked'");
    activity.ctaTextView = finder.castView(view, 2131624093, "field 'ctaTextView'");
    view.setOnClickListener(new EnterNumberClickListener(this, activity));
    view = finder.findRequiredView(source, 2131624092, "field 'ctaButton' and method 'ctaButtonClick'");
    activity.ctaButton = finder.castView(view, 2131624092, "field 'ctaButton'");
    view.setOnClickListener(new CtaButtonClickListener(this, activity));
  }

  /**
   * Sets every field that bind assigned back to null, which drops the activity's references to the
   * views.
   */
  @Override public final void unbind(BaseFragment fragment) {
    // Cast through Object since the parameter type is unrelated to the activity
    CtnDiscoveryOrangeTmobileActivity activity = (CtnDiscoveryOrangeTmobileActivity) (Object) fragment;
    activity.headerTextView = null;
    activity.info1TextView = null;
    activity.ctaTextView = null;
    activity.ctaButton = null;
  }
}
