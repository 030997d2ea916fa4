/*
 * Binds and clears the two child views of a SettingsUnderlinedSwitchView: the switch is found by
 * id and cast through the Finder, and the mask is stored with a plain View cast. unbind nulls
 * both.
 */
package uk.co.ee.myee.ui.widget;

import android.view.KeyEvent;
import android.view.View;

import o.ViewBinder;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class SettingsUnderlinedSwitchView$$ViewBinder<T extends SettingsUnderlinedSwitchView> implements ViewBinder.Binder {
  @Override public final void bind(final ViewBinder.Finder finder, final Object target, KeyEvent.Callback source) {
    SettingsUnderlinedSwitchView target1 = (SettingsUnderlinedSwitchView)target;
    Object view;
    view = finder.findRequiredView(source, 2131624590, "field 'switchItem'");
    target1.switchItem = finder.castView((View) view, 2131624590, "field 'switchItem'");
    // Looks up the same mask id that SettingsItemView's binder uses.
    view = finder.findRequiredView(source, 2131624586, "field 'disableMaskView'");
    target1.disableMaskView = (View) view;
  }

  @Override public final void unbind(BaseFragment target) {
    SettingsUnderlinedSwitchView target1 = (SettingsUnderlinedSwitchView) (Object) target;
    target1.switchItem = null;
    target1.disableMaskView = null;
  }
}
