/*
 * Assigns and clears the three child views of a SettingsItemView: two text views found by id and
 * cast through the Finder, and a mask view. unbind then nulls all three.
 */
package uk.co.ee.myee.ui.widget;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class SettingsItemView$$ViewBinder<T extends SettingsItemView> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, final Object target, KeyEvent.Callback source) {
    SettingsItemView target1 = (SettingsItemView)target;
    Object view;
    view = finder.findRequiredView(source, 2131624584, "field 'itemTextView'");
    target1.itemTextView = finder.castView((View) view, 2131624584, "field 'itemTextView'");
    view = finder.findRequiredView(source, 2131624585, "field 'itemCaptionView'");
    target1.itemCaptionView = finder.castView((View) view, 2131624585, "field 'itemCaptionView'");
    // disableMaskView is declared as a plain View, so the found view is stored with a direct cast
    // and no Finder cast. The switch view's binder looks up the same id, 2131624586.
    view = finder.findRequiredView(source, 2131624586, "field 'disableMaskView'");
    target1.disableMaskView = (View) view;
  }

  @Override public final void unbind(BaseFragment target) {
    SettingsItemView target1 = (SettingsItemView) (Object) target;
    target1.itemTextView = null;
    target1.itemCaptionView = null;
    target1.disableMaskView = null;
  }
}
