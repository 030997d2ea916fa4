/*
 * Generated binder for the PIN setup fragment. It assigns the PIN view, title view and scroll view
 * from the layout by resource id and nulls them on unbind. All four bind and unbind overrides cast
 * the target and delegate to a single typed method.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.view.KeyEvent;

import common.ViewBinder;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class SettingsPinSetupFragment$$ViewBinder<T extends SettingsPinSetupFragment> extends SettingsActionBarFragment$$ViewBinder {
  /**
   * The parent binder's fields are bound first. A required view missing from the layout is
   * reported by the finder with the field description.
   */
  private void bindViews(ViewBinder.ViewFinder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.pinView = finder.castView(finder.findRequiredView(source, 2131623980, "field 'pinView'"), 2131623980, "field 'pinView'");
    target.pinTitleView = finder.castView(finder.findRequiredView(source, 2131624400, "field 'pinTitleView'"), 2131624400, "field 'pinTitleView'");
    target.scrollView = finder.castView(finder.findRequiredView(source, 2131624030, "field 'scrollView'"), 2131624030, "field 'scrollView'");
  }

  @Override public final void bind(ViewBinder.ViewFinder finder, Object target, KeyEvent.Callback source) {
    bindViews(finder, (T) target, source);
  }

  @Override public final void bind(ViewBinder.ViewFinder finder, SettingsActionBarFragment target, Object source) {
    bindViews(finder, (T) target, source);
  }

  @Override public final void unbind(BaseFragment target) {
    unbind((T) target);
  }

  @Override public final void unbind(SettingsActionBarFragment target) {
    unbind((T) target);
  }

  /**
   * Mirrors bindViews: the parent unbinds first, then the three references are cleared.
   */
  protected void unbind(T target) {
    super.unbind(target);
    target.pinView = null;
    target.pinTitleView = null;
    target.scrollView = null;
  }
}
