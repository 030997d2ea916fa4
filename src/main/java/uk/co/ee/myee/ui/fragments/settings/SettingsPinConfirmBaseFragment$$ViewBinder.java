/*
 * Generated binder that connects the PIN confirm fragment's fields to views in its inflated layout
 * and clears them again. Both bind overloads and both unbind overloads cast the target and pass it
 * to one typed path, and each path runs the parent binder first.
 */
package uk.co.ee.myee.ui.fragments.settings;

import android.view.KeyEvent;

import common.ViewBinder;
import uk.co.ee.myee.ui.fragments.BaseFragment;

public class SettingsPinConfirmBaseFragment$$ViewBinder<T extends SettingsPinConfirmBaseFragment> extends SettingsActionBarFragment$$ViewBinder {
  /**
   * Lets the parent binder fill its own fields first, then finds each required view by resource
   * id, casts it to the field's type and assigns it; the description string names the field in any
   * error the finder reports.
   */
  private void bindViews(ViewBinder.ViewFinder finder, T target, Object source) {
    super.bind(finder, target, source);
    target.pinView = finder.castView(finder.findRequiredView(source, 2131623980, "field 'pinView'"), 2131623980, "field 'pinView'");
    target.changePinTitleView = finder.castView(finder.findRequiredView(source, 2131624402, "field 'changePinTitleView'"), 2131624402, "field 'changePinTitleView'");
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
   * Parent fields are released first, then this fragment's three view references are nulled.
   */
  protected void unbind(T target) {
    super.unbind(target);
    target.pinView = null;
    target.changePinTitleView = null;
    target.scrollView = null;
  }
}
