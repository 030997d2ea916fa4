/*
 * Looks up pinView, the heading TextView and the ScrollView by id in the inflated confirm-PIN
 * layout and assigns them straight to the fragment's fields.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import o.onFragmentPreAttached;

import uk.co.ee.myee.R;

/**
 * Fills pinView, changePinTitleView and scrollView. unbind nulls them and throws if called
 * twice, so each created view must be unbound exactly once.
 */
public class SettingsPinConfirmBaseFragment_ViewBinding implements Unbinder {
  private SettingsPinConfirmBaseFragment target;

  public SettingsPinConfirmBaseFragment_ViewBinding(SettingsPinConfirmBaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type, with the quoted
    // field name in the message.
    target.pinView = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pinView'", onFragmentPreAttached.class);
    target.changePinTitleView = Utils.findRequiredViewAsType(source, R.id.changePinTitleView
       , "field 'changePinTitleView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'"
       , ScrollView.class);
  }

  @Override
  public final void unbind() {
    SettingsPinConfirmBaseFragment target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // target is nulled before the fields, so any later unbind call finds null and throws.
    this.target = null;
    target.pinView = null;
    target.changePinTitleView = null;
    target.scrollView = null;
  }
}
