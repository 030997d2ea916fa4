/*
 * Wires AddonGroupItemsFragment's toolbar, text views, inline help view and list to its fields.
 * Each view is required and is cast to the field's type. No click handlers are attached here, so
 * the fragment sets up its own listeners after binding. unbind nulls all six fields.
 */
package uk.co.ee.myee.ui.fragments.addons;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;

import uk.co.ee.myee.R;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class AddonGroupItemsFragment$$ViewBinder<T extends AddonGroupItemsFragment>
    implements ViewBinder.Binder {
  @Override
  public final void bind(final ViewBinder.Finder finder, Object object, KeyEvent.Callback source) {
    AddonGroupItemsFragment target = (AddonGroupItemsFragment) object;
    View view;
    // The toolbar field is filled from the app_toolbar id, so the field name and id differ.
    view = finder.findRequiredView(source, R.id.app_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.app_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.contactTextView, "field 'contactTextView'");
    target.contactTextView = finder.castView(view, R.id.contactTextView, "field 'contactTextView'");
    view = finder.findRequiredView(source, R.id.categoryName, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.categoryName, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.inlinehelp, "field 'inlineHelpView'");
    target.inlineHelpView = finder.castView(view, R.id.inlinehelp, "field 'inlineHelpView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Clears the same six fields that bind assigned, in the same order.
   */
  @Override
  public final void unbind(BaseFragment fragment) {
    AddonGroupItemsFragment target = (AddonGroupItemsFragment) fragment;
    target.toolbar = null;
    target.title = null;
    target.contactTextView = null;
    target.categoryName = null;
    target.inlineHelpView = null;
    target.recyclerView = null;
  }
}
