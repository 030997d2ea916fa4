/*
 * Finds the fragment's PIN switch, change-PIN row and fingerprint switch in the inflated layout
 * and assigns them to its package-private fields. It also routes clicks on the change-PIN row to
 * changePinClick through ChangePinClickListener.
 */
package uk.co.ee.myee.sc.ui.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.ee.myee.R;
import uk.co.ee.myee.common.widget.SettingsItemView;
import uk.co.ee.myee.common.widget.SettingsUnderlinedSwitchView;

/**
 * Fills the fragment's view fields. unbind nulls them and throws if called again, so it must
 * run exactly once per created view.
 */
public class SettingsLoggingInFragment_ViewBinding implements Unbinder {
  private SettingsLoggingInFragment target;

  private View changePinView;

  public SettingsLoggingInFragment_ViewBinding(SettingsLoggingInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.usePinItem = Utils.findRequiredViewAsType(source, R.id.usePinItem, "field 'usePinItem'"
       , SettingsUnderlinedSwitchView.class);
    View view = Utils.findRequiredView(source, R.id.changePinItem, "field 'changePinItem' and method 'changePinClick'");
    target.changePinItem = Utils.castView(view, R.id.changePinItem, "field 'changePinItem'"
       , SettingsItemView.class);
    // Kept so unbind can remove the click listener from this view.
    changePinView = view;
    view.setOnClickListener(new ChangePinClickListener(target));
    target.useFingerprintItem = Utils.findRequiredViewAsType(source, R.id.useFingerprintItem, "field 'useFingerprintItem'"
       , SettingsUnderlinedSwitchView.class);
  }

  @Override
  public final void unbind() {
    SettingsLoggingInFragment target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Nulling target before the fields is what makes a later call find null and throw.
    this.target = null;
    target.usePinItem = null;
    target.changePinItem = null;
    target.useFingerprintItem = null;
    changePinView.setOnClickListener((View.OnClickListener)null);
    changePinView = null;
  }
}
