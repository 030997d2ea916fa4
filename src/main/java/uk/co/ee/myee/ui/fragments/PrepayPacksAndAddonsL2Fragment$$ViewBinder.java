/*
 * Connects a PrepayPacksAndAddonsL2Fragment's pager, tab layout, toolbar and ctn text view to its
 * layout. bind finds each required view by ID in the source, casts it and assigns it, with no
 * listeners. unbind resets the same four fields to null.
 */
package uk.co.ee.myee.ui.fragments;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

public class PrepayPacksAndAddonsL2Fragment$$ViewBinder<T extends PrepayPacksAndAddonsL2Fragment> implements ViewBinder.Binder {
  @Override
  public final void bind(final ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
    // The cast from Object throws a ClassCastException for any other target type.
    PrepayPacksAndAddonsL2Fragment target = (PrepayPacksAndAddonsL2Fragment) object;
    View view;
    view = (View) finder.findRequiredView(source, 2131624261, "field 'pager'");
    target.pager = finder.castView(view, 2131624261, "field 'pager'");
    view = (View) finder.findRequiredView(source, 2131624260, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131624260, "field 'tabLayout'");
    view = (View) finder.findRequiredView(source, 2131624060, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131624060, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, 2131624344, "field 'ctnTextView'");
    target.ctnTextView = finder.castView(view, 2131624344, "field 'ctnTextView'");
  }

  @Override
  public final void unbind(BaseFragment fragment) {
    PrepayPacksAndAddonsL2Fragment target = (PrepayPacksAndAddonsL2Fragment) fragment;
    target.pager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.ctnTextView = null;
  }
}
